package com.facebook.ads.base;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int network_security_config=2131951623;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int LoadingImageView_circleCrop=0;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=2;
        public static final int SignInButton_buttonSize=0;
        public static final int SignInButton_colorScheme=1;
        public static final int SignInButton_scopeUris=2;
        public static final int[] AdsAttrs={
                2130968614, 2130968615, 2130968616
        };
        public static final int[] LoadingImageView={
                2130968722, 2130968908, 2130968909
        };
        public static final int[] SignInButton={
                2130968682, 2130968754, 2130969128
        };

        private styleable() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme=2131820963;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name=2131755081;
        public static final int common_google_play_services_enable_button=2131755161;
        public static final int common_google_play_services_enable_text=2131755162;
        public static final int common_google_play_services_enable_title=2131755163;
        public static final int common_google_play_services_install_button=2131755164;
        public static final int common_google_play_services_install_text=2131755165;
        public static final int common_google_play_services_install_title=2131755166;
        public static final int common_google_play_services_notification_ticker=2131755168;
        public static final int common_google_play_services_unknown_issue=2131755169;
        public static final int common_google_play_services_unsupported_text=2131755170;
        public static final int common_google_play_services_update_button=2131755171;
        public static final int common_google_play_services_update_text=2131755172;
        public static final int common_google_play_services_update_title=2131755173;
        public static final int common_google_play_services_updating_text=2131755174;
        public static final int common_google_play_services_wear_update_text=2131755175;
        public static final int common_open_on_phone=2131755176;
        public static final int common_signin_button_text=2131755177;
        public static final int common_signin_button_text_long=2131755178;

        private string() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version=2131361800;

        private integer() {
        }
    }

    public static final class id {
        public static final int adjust_height=2131296313;
        public static final int adjust_width=2131296314;
        public static final int auto=2131296346;
        public static final int center=2131296361;
        public static final int dark=2131296406;
        public static final int icon_only=2131296555;
        public static final int light=2131296600;
        public static final int none=2131296666;
        public static final int normal=2131296667;
        public static final int progressBar=2131296736;
        public static final int radio=2131296745;
        public static final int seek_bar=2131296780;
        public static final int standard=2131296820;
        public static final int text=2131296867;
        public static final int text2=2131296868;
        public static final int toolbar=2131296895;
        public static final int wide=2131296938;
        public static final int wrap_content=2131296942;

        private id() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone=2131230837;
        public static final int common_google_signin_btn_icon_dark=2131230838;
        public static final int common_google_signin_btn_icon_dark_focused=2131230839;
        public static final int common_google_signin_btn_icon_dark_normal=2131230840;
        public static final int common_google_signin_btn_icon_dark_normal_background=2131230841;
        public static final int common_google_signin_btn_icon_disabled=2131230842;
        public static final int common_google_signin_btn_icon_light=2131230843;
        public static final int common_google_signin_btn_icon_light_focused=2131230844;
        public static final int common_google_signin_btn_icon_light_normal=2131230845;
        public static final int common_google_signin_btn_icon_light_normal_background=2131230846;
        public static final int common_google_signin_btn_text_dark=2131230847;
        public static final int common_google_signin_btn_text_dark_focused=2131230848;
        public static final int common_google_signin_btn_text_dark_normal=2131230849;
        public static final int common_google_signin_btn_text_dark_normal_background=2131230850;
        public static final int common_google_signin_btn_text_disabled=2131230851;
        public static final int common_google_signin_btn_text_light=2131230852;
        public static final int common_google_signin_btn_text_light_focused=2131230853;
        public static final int common_google_signin_btn_text_light_normal=2131230854;
        public static final int common_google_signin_btn_text_light_normal_background=2131230855;
        public static final int googleg_disabled_color_18=2131230903;
        public static final int googleg_standard_color_18=2131230904;

        private drawable() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark=2131099792;
        public static final int common_google_signin_btn_text_dark_default=2131099793;
        public static final int common_google_signin_btn_text_dark_disabled=2131099794;
        public static final int common_google_signin_btn_text_dark_focused=2131099795;
        public static final int common_google_signin_btn_text_dark_pressed=2131099796;
        public static final int common_google_signin_btn_text_light=2131099797;
        public static final int common_google_signin_btn_text_light_default=2131099798;
        public static final int common_google_signin_btn_text_light_disabled=2131099799;
        public static final int common_google_signin_btn_text_light_focused=2131099800;
        public static final int common_google_signin_btn_text_light_pressed=2131099801;
        public static final int common_google_signin_btn_tint=2131099802;

        private color() {
        }
    }

    public static final class attr {
        public static final int adSize=2130968614;
        public static final int adSizes=2130968615;
        public static final int adUnitId=2130968616;
        public static final int buttonSize=2130968682;
        public static final int circleCrop=2130968722;
        public static final int colorScheme=2130968754;
        public static final int imageAspectRatio=2130968908;
        public static final int imageAspectRatioAdjust=2130968909;
        public static final int scopeUris=2130969128;

        private attr() {
        }
    }
}

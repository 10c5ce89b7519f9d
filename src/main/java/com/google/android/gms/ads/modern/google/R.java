package com.google.android.gms.ads.modern.google;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130968614;
        public static final int adSizes = 2130968615;
        public static final int adUnitId = 2130968616;
        public static final int font = 2130968850;
        public static final int fontProviderAuthority = 2130968852;
        public static final int fontProviderCerts = 2130968853;
        public static final int fontProviderFetchStrategy = 2130968854;
        public static final int fontProviderFetchTimeout = 2130968855;
        public static final int fontProviderPackage = 2130968856;
        public static final int fontProviderQuery = 2130968857;
        public static final int fontStyle = 2130968858;
        public static final int fontWeight = 2130968860;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099974;
        public static final int notification_icon_bg_color = 2131099975;
        public static final int notification_material_background_media_default_color = 2131099976;
        public static final int primary_text_default_material_dark = 2131099985;
        public static final int ripple_material_light = 2131099998;
        public static final int secondary_text_default_material_dark = 2131100002;
        public static final int secondary_text_default_material_light = 2131100003;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165259;
        public static final int activity_vertical_margin = 2131165260;
        public static final int compat_button_inset_horizontal_material = 2131165323;
        public static final int compat_button_inset_vertical_material = 2131165324;
        public static final int compat_button_padding_horizontal_material = 2131165325;
        public static final int compat_button_padding_vertical_material = 2131165326;
        public static final int compat_control_corner_material = 2131165327;
        public static final int notification_action_icon_size = 2131165503;
        public static final int notification_action_text_size = 2131165504;
        public static final int notification_big_circle_margin = 2131165505;
        public static final int notification_content_margin_start = 2131165506;
        public static final int notification_large_icon_height = 2131165507;
        public static final int notification_large_icon_width = 2131165508;
        public static final int notification_main_column_padding_top = 2131165509;
        public static final int notification_media_narrow_margin = 2131165510;
        public static final int notification_right_icon_size = 2131165511;
        public static final int notification_right_side_padding_top = 2131165512;
        public static final int notification_small_icon_background_padding = 2131165513;
        public static final int notification_small_icon_size_as_large = 2131165514;
        public static final int notification_subtext_size = 2131165515;
        public static final int notification_top_pad = 2131165516;
        public static final int notification_top_pad_large_text = 2131165517;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231060;
        public static final int notification_bg = 2131231061;
        public static final int notification_bg_low = 2131231062;
        public static final int notification_bg_low_normal = 2131231063;
        public static final int notification_bg_low_pressed = 2131231064;
        public static final int notification_bg_normal = 2131231065;
        public static final int notification_bg_normal_pressed = 2131231066;
        public static final int notification_icon_background = 2131231067;
        public static final int notification_template_icon_bg = 2131231068;
        public static final int notification_template_icon_low_bg = 2131231069;
        public static final int notification_tile_bg = 2131231070;
        public static final int notify_panel_notification_icon_bg = 2131231071;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296262;
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296275;
        public static final int action_text = 2131296291;
        public static final int actions = 2131296293;
        public static final int ad_advertiser;
        public static final int ad_app_icon;
        public static final int ad_attribution = 2131296297;
        public static final int ad_body;
        public static final int ad_call_to_action;
        public static final int ad_headline;
        public static final int ad_icon;
        public static final int ad_media;
        public static final int ad_price;
        public static final int ad_stars;
        public static final int ad_store;
        public static final int ad_view;
        public static final int async = 2131296344;
        public static final int blocking = 2131296351;
        public static final int cancel_action = 2131296359;
        public static final int chronometer = 2131296377;
        public static final int end_padder = 2131296461;
        public static final int forever = 2131296524;
        public static final int icon = 2131296552;
        public static final int icon_group = 2131296554;
        public static final int info = 2131296564;
        public static final int italic = 2131296570;
        public static final int line1 = 2131296601;
        public static final int line3 = 2131296602;
        public static final int media_actions = 2131296618;
        public static final int normal = 2131296667;
        public static final int notification_background = 2131296680;
        public static final int notification_main_column = 2131296681;
        public static final int notification_main_column_container = 2131296682;
        public static final int right_icon = 2131296753;
        public static final int right_side = 2131296754;
        public static final int simplecustom_caption;
        public static final int simplecustom_headline;
        public static final int simplecustom_media_placeholder;
        public static final int status_bar_latest_event_content = 2131296823;
        public static final int text = 2131296867;
        public static final int text2 = 2131296868;
        public static final int time = 2131296884;
        public static final int title = 2131296886;

        static {
            ad_advertiser = 2131296295;
            ad_app_icon = 2131296296;
            ad_body = 2131296298;
            ad_call_to_action = 2131296299;
            ad_headline = 2131296301;
            ad_icon = 2131296302;
            ad_media = 2131296303;
            ad_price = 2131296307;
            ad_stars = 2131296308;
            ad_store = 2131296309;
            ad_view = 2131296310;
            simplecustom_caption = 2131296797;
            simplecustom_headline = 2131296798;
            simplecustom_media_placeholder = 2131296799;
        }

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {
        }
    }

    public static final class layout {
        public static final int ad_simple_custom_template;
        public static final int ad_unified;
        public static final int native_ad_unified;
        public static final int notification_action = 2131493007;
        public static final int notification_action_tombstone = 2131493008;
        public static final int notification_media_action = 2131493009;
        public static final int notification_media_cancel_action = 2131493010;
        public static final int notification_template_big_media = 2131493011;
        public static final int notification_template_big_media_custom = 2131493012;
        public static final int notification_template_big_media_narrow = 2131493013;
        public static final int notification_template_big_media_narrow_custom = 2131493014;
        public static final int notification_template_custom_big = 2131493015;
        public static final int notification_template_icon_group = 2131493016;
        public static final int notification_template_lines_media = 2131493017;
        public static final int notification_template_media = 2131493018;
        public static final int notification_template_media_custom = 2131493019;
        public static final int notification_template_part_chronometer = 2131493020;
        public static final int notification_template_part_time = 2131493021;

        static {
            ad_simple_custom_template = 2131492903;
            ad_unified = 2131492904;
            native_ad_unified = 2131493001;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131755051;
        public static final int ad_attribution = 2131755052;
        public static final int app_id = 2131755078;
        public static final int app_name = 2131755081;
        public static final int common_google_play_services_unknown_issue = 2131755169;
        public static final int interstitial_ad_sample = 2131755410;
        public static final int interstitial_ad_unit_id = 2131755411;
        public static final int next_level = 2131755500;
        public static final int start_level = 2131755684;
        public static final int status_bar_notification_info_overflow = 2131755685;
        public static final int title_activity_main = 2131755716;

        private string() {
        }
    }

    public static final class style {
        public static final int AdAttribution = 2131820545;
        public static final int TextAppearance_Compat_Notification = 2131820900;
        public static final int TextAppearance_Compat_Notification_Info = 2131820901;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820902;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820903;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820904;
        public static final int TextAppearance_Compat_Notification_Media = 2131820905;
        public static final int TextAppearance_Compat_Notification_Time = 2131820906;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820907;
        public static final int TextAppearance_Compat_Notification_Title = 2131820908;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820909;
        public static final int Theme_IAPTheme = 2131820963;
        public static final int Widget_Compat_NotificationActionContainer = 2131821077;
        public static final int Widget_Compat_NotificationActionText = 2131821078;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130968859, R.attr.fontWeight, 2130969292};

        private styleable() {
        }
    }
}

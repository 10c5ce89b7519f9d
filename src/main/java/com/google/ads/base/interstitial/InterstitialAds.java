/*
 * Wraps one interstitial ad chosen at construction and passes loading, showing and listener calls
 * on to it. The constructor stores the key and flag, then init calls setConfig. setConfig reads
 * the configuration from AdsManager.InterstitialType or from a PolicyInterstitial stored under the
 * custom key. init then builds an item for the configured network, and for RANDOM it lets a
 * policy's random pick decide the network. Every public method checks item for null first, because
 * several network branches leave it unset. The forwarding listener also reports clicks to the
 * configuration.
 */
package com.google.ads.base.interstitial;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.base.ChartBoostInterstitialAd;
import com.facebook.ads.base.FacebookInterstitialAd;
import com.google.ads.AdsManager;
import com.google.ads.base.design.NoneInterstitialItem;
import com.google.ads.policies.PolicyInterstitial;
import com.google.android.gms.ads.modern.google.GoogleInterstitialAd;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;
import com.google.android.gms.base.permission.AdsNetworks;
import com.inmobi.base.InMobiInterstitialAd;
import com.startapp.base.StartappInterstitialAd;

public class InterstitialAds extends InterstitialItem {

    /**
     * The network read from the chosen configuration, which init compares with each AdsNetworks
     * constant.
     */
    private AdsNetworks adsNetworks;
    /**
     * The ad that all calls are passed to. It stays null when the network has no branch that
     * builds an item, for example FACEBOOK when it is selected directly.
     */
    private InterstitialItem item;
    /**
     * The caller's listener, kept in a field so the wrapper built by the private SetListener can
     * reach it when events arrive.
     */
    private AdsListener listener;
    private AdsConfig adsConfig = null;
    /**
     * Held while the forwarding listener is attached to item.
     */
    private final Object lock = new Object();
    /**
     * The key looked up in AdsManager's dynamic configs; an empty key means the default
     * interstitial type is used.
     */
    private String CustomKey = "";
    /**
     * Whether the chosen policy type is enabled; init combines it with adsConfig.isActive().
     */
    private boolean isTypeActive = true;
    /**
     * When true, a real item is built even if the configuration or the type is inactive.
     */
    private boolean activeAlways = false;
    private Activity activity;

    /**
     * The parent gets the application context, but the activity is kept because some network items
     * are built from it. init must run last, since setConfig reads CustomKey and the active check
     * reads activeAlways.
     */
    public InterstitialAds(Activity activity, String CustomKey, boolean activeAlways) {
        super(activity.getApplicationContext());
        this.CustomKey = CustomKey;
        this.activity = activity;
        this.activeAlways = activeAlways;
        init();
    }

    private void init() {

        Context context = activity.getApplicationContext();
        // setConfig must run first, because the checks below read the adsConfig, isTypeActive and
        // adsNetworks that it fills in.
        setConfig();

        // For example, an active config with an inactive type and activeAlways false yields a
        // NoneInterstitialItem, while activeAlways true bypasses both checks.
        if ((adsConfig.isActive() && isTypeActive) || activeAlways) {

            if (adsNetworks == AdsNetworks.RANDOM) {

                // For RANDOM a policy picks the network, and getRandom builds the item for it;
                // getRandom also assigns item itself.
                item = getRandom(context, getRandomAdsNetworks(), adsConfig);

            } else if (adsNetworks == AdsNetworks.GOOGLE) {

                item = new GoogleInterstitialAd(context, adsConfig);

            } else if (adsNetworks == AdsNetworks.FACEBOOK) {
                // no interstitial item for this network

            } else if (adsNetworks == AdsNetworks.YAHOO) {
                // no interstitial item for this network

            } else if (adsNetworks == AdsNetworks.MADS) {
                // no interstitial item for this network

            } else if (adsNetworks == AdsNetworks.WEBGOOGLE) {
                // no interstitial item for this network

            } else if (adsNetworks == AdsNetworks.INMOBI) {

                item = new InMobiInterstitialAd(activity, adsConfig);
            } else if (adsNetworks == AdsNetworks.CHARTBOOST) {

                item = new ChartBoostInterstitialAd(activity, adsConfig);

            } else if (adsNetworks == AdsNetworks.STARTAPP) {

                item = new StartappInterstitialAd(activity, adsConfig);

            } else if (adsNetworks == AdsNetworks.CUSTOM) {

                // CUSTOM uses the base InterstitialItem directly instead of a network subclass.
                item = new InterstitialItem(context, adsConfig);

            } else if (adsNetworks == AdsNetworks.APPNEXT) {
                // no interstitial item for this network
            } else {
                // Any network without its own branch falls back to the placeholder.
                item = new NoneInterstitialItem(context, adsConfig);
            }

        } else item = new NoneInterstitialItem(context, adsConfig);

    }


    /**
     * Starts from a placeholder, so networks without a branch, such as YAHOO, still yield a
     * non-null item. It writes item and also returns it. From init, the adsConfig parameter and
     * this.adsConfig are the same object. In this random path FACEBOOK does get an item.
     */
    private InterstitialItem getRandom(Context context, AdsNetworks adsNetworks, AdsConfig adsConfig) {

        item = new NoneInterstitialItem(context, this.adsConfig);

        if (adsNetworks == AdsNetworks.GOOGLE) {
            item = new GoogleInterstitialAd(context, adsConfig);

        } else if (adsNetworks == AdsNetworks.FACEBOOK) {
            item = new FacebookInterstitialAd(context, this.adsConfig);

        } else if (adsNetworks == AdsNetworks.YAHOO) {
            // keeps the empty item

        } else if (adsNetworks == AdsNetworks.MADS) {
            // keeps the empty item

        } else if (adsNetworks == AdsNetworks.WEBGOOGLE) {
            // keeps the empty item

        } else if (adsNetworks == AdsNetworks.CHARTBOOST) {
            item = new ChartBoostInterstitialAd(activity, this.adsConfig);

        } else if (adsNetworks == AdsNetworks.STARTAPP) {
            item = new StartappInterstitialAd(activity, this.adsConfig);

        } else if (adsNetworks == AdsNetworks.CUSTOM) {
            item = new InterstitialItem(context, this.adsConfig);

        } else if (adsNetworks == AdsNetworks.INMOBI) {
            item = new InMobiInterstitialAd(activity, this.adsConfig);

        }

        return item;
    }


    /**
     * Fills adsConfig, adsNetworks and isTypeActive from one source. An empty key uses
     * AdsManager.InterstitialType. Otherwise the matching PolicyInterstitial is used, falling back
     * to InterstitialType if the entry is of another type or the lookup throws.
     */
    private void setConfig() {

        if (CustomKey.isEmpty()) {
            this.adsConfig = AdsManager.InterstitialType.getAdsConfig();
            adsNetworks = AdsManager.InterstitialType.adsNetworks;
            isTypeActive = AdsManager.InterstitialType.isActive();
        } else {

            try {
                // The config is looked up twice, once for the type test and again for the cast.
                if (AdsManager.getDynamicConfig(CustomKey) instanceof PolicyInterstitial) {

                    PolicyInterstitial policyInterstitial = (PolicyInterstitial)
                            AdsManager.getDynamicConfig(CustomKey);

                    adsConfig = policyInterstitial.getAdsConfig();
                    adsNetworks = policyInterstitial.adsNetworks;
                    isTypeActive = policyInterstitial.isActive();

                } else {
                    this.adsConfig = AdsManager.InterstitialType.getAdsConfig();
                    adsNetworks = AdsManager.InterstitialType.adsNetworks;
                    isTypeActive = AdsManager.InterstitialType.isActive();
                }
            } catch (Exception ex) {

                this.adsConfig = AdsManager.InterstitialType.getAdsConfig();
                adsNetworks = AdsManager.InterstitialType.adsNetworks;
                isTypeActive = AdsManager.InterstitialType.isActive();
            }
        }

    }


    /**
     * Chooses the network for RANDOM mode from the same source setConfig uses, falling back to
     * InterstitialType's random policy if any exception occurs.
     */
    private AdsNetworks getRandomAdsNetworks() {
        try {

            if (!CustomKey.isEmpty() && AdsManager.getDynamicConfig(CustomKey) instanceof PolicyInterstitial) {
                return ((PolicyInterstitial) AdsManager.getDynamicConfig(CustomKey)).getRandomPolicy().getAdsNetworks();
            } else {
                return AdsManager.InterstitialType.getRandomPolicy().getAdsNetworks();
            }
        } catch (Exception ex) {
            return AdsManager.InterstitialType.getRandomPolicy().getAdsNetworks();
        }
    }


    /**
     * Does nothing when item is null, and then the listener is not stored either. The field is set
     * before wrapping because the wrapper reads it when events fire.
     */
    @Override
    public void SetListener(final AdsListener adsListener) {

        if (item != null) {
            listener = adsListener;
            synchronized (lock) {
                SetListener();
            }
        }

    }

    private void SetListener() {
        // For each event the wrapper runs AdsListener's own handler first and then the caller's.
        item.SetListener(new AdsListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                listener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
                // A click is also reported to the configuration.
                adsConfig.onClick();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }

            @Override
            public void onLoadNextAds() {
                super.onLoadNextAds();
                listener.onLoadNextAds();
            }
        });
    }

    @Override
    public void loadAd(Boolean reloadAd) {
        // Passes reloadAd to the item unchanged.
        if (item != null)
            item.loadAd(reloadAd);
    }

    @Override
    public boolean showAd() {
        // Returns false when there is no item, so callers can tell that nothing was shown.
        if (item != null)
            return item.showAd();
        else return false;
    }


    @Override
    public void setAdsActivityListener(AdsActivityListener adsActivityListener) {
        // Ignored when there is no item.
        if (item != null)
            item.setAdsActivityListener(adsActivityListener);
    }
}

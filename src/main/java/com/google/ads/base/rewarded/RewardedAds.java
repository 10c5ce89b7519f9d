/*
 * Picks one concrete rewarded-ad object when constructed and forwards every later call to it.
 * setConfig first chooses a policy: the dynamic config stored under the custom key when that is a
 * PolicyRewarded, otherwise the global AdsManager.RewardedType. init then maps the policy's
 * network to a GoogleRewardedAd, ChartBoostRewardAd, InMobiRewardedAd or NoneRewardedItem, and
 * draws a network from the policy when it says RANDOM. SetListener, loadAd, showAd and
 * setAdsActivityListener all act on that chosen item and do nothing, with showAd returning false,
 * when no item was created.
 */
package com.google.ads.base.rewarded;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.base.ChartBoostRewardAd;
import com.google.ads.AdsManager;
import com.google.ads.base.design.NoneRewardedItem;
import com.google.ads.policies.PolicyRewarded;
import com.google.android.gms.ads.modern.google.GoogleRewardedAd;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.RewardedItem;
import com.google.android.gms.base.permission.AdsNetworks;
import com.inmobi.base.InMobiRewardedAd;

public class RewardedAds extends RewardedItem {

    /**
     * Empty means the global rewarded policy is used; otherwise the key names a dynamic config
     * entry.
     */
    private String CustomKey = "";
    private Activity activity;
    private AdsConfig adsConfig = null;
    private AdsNetworks adsNetworks;
    private RewardedItem item;
    /**
     * Copied from the chosen policy by setConfig and read by init.
     */
    private boolean isTypeActive = true;
    /**
     * When true, init creates a network-backed item even if the config or policy is inactive.
     */
    private boolean activeAlways = false;

    public RewardedAds(Activity activity, String ConfigCustomKey, boolean activeAlways) {
        super(activity);
        this.CustomKey = ConfigCustomKey;
        this.activity = activity;
        this.activeAlways = activeAlways;
        // init runs in the constructor, so the network choice is fixed for the life of this
        // object.
        init();
    }

    private void init() {
        Context context = activity.getApplicationContext();
        // Must run first, because everything below reads the adsConfig, adsNetworks and
        // isTypeActive values it sets.
        setConfig();
        // Evaluates as (config active and policy active) or activeAlways.
        if (adsConfig.isActive() && isTypeActive || activeAlways) {
            // Only Google, Chartboost and InMobi, chosen directly or through RANDOM, produce a
            // real ad; the other listed networks leave item null, which turns every delegating
            // call into a no-op.
            if (adsNetworks == AdsNetworks.RANDOM) {
                item = getRandom(context, getRandomAdsNetworks(), adsConfig);
            } else if (adsNetworks == AdsNetworks.GOOGLE) {
                item = new GoogleRewardedAd(context, adsConfig);
            } else if (adsNetworks == AdsNetworks.FACEBOOK) {
                // no rewarded ad for this network
            } else if (adsNetworks == AdsNetworks.YAHOO) {
                // no rewarded ad for this network
            } else if (adsNetworks == AdsNetworks.MADS) {
                // no rewarded ad for this network
            } else if (adsNetworks == AdsNetworks.WEBGOOGLE) {
                // no rewarded ad for this network
            } else if (adsNetworks == AdsNetworks.CHARTBOOST) {
                item = new ChartBoostRewardAd(activity, adsConfig);
            } else if (adsNetworks == AdsNetworks.STARTAPP) {
                // no rewarded ad for this network
            } else if (adsNetworks == AdsNetworks.CUSTOM) {
                // no rewarded ad for this network
            } else if (adsNetworks == AdsNetworks.INMOBI) {
                item = new InMobiRewardedAd(context, adsConfig);
            } else {   //NONE OF THEM
                item = new NoneRewardedItem(context, adsConfig);
            }
        } else {
            // With an inactive configuration, a NoneRewardedItem takes the item's place.
            item = new NoneRewardedItem(context, adsConfig);
        }
    }

    /**
     * Starts from a NoneRewardedItem so networks without a rewarded ad yield that instead of null;
     * it also writes the item field, which init then overwrites with the same returned value.
     */
    private RewardedItem getRandom(Context context, AdsNetworks adsNetworks, AdsConfig adsConfig) {
        item = new NoneRewardedItem(context, this.adsConfig);
        if (adsNetworks == AdsNetworks.GOOGLE) {
            item = new GoogleRewardedAd(context, adsConfig);
        } else if (adsNetworks == AdsNetworks.FACEBOOK) {
            // no rewarded ad for this network
        } else if (adsNetworks == AdsNetworks.YAHOO) {
            // no rewarded ad for this network
        } else if (adsNetworks == AdsNetworks.MADS) {
            // no rewarded ad for this network
        } else if (adsNetworks == AdsNetworks.WEBGOOGLE) {
            // no rewarded ad for this network
        } else if (adsNetworks == AdsNetworks.CHARTBOOST) {
            // Chartboost is built with the activity, while Google and InMobi get the application
            // context.
            item = new ChartBoostRewardAd(activity, this.adsConfig);
        } else if (adsNetworks == AdsNetworks.STARTAPP) {
            // no rewarded ad for this network
        } else if (adsNetworks == AdsNetworks.CUSTOM) {
            // no rewarded ad for this network
        } else if (adsNetworks == AdsNetworks.INMOBI) {
            item = new InMobiRewardedAd(context, adsConfig);
        }
        return item;
    }

    /**
     * Falls back to the global RewardedType when the key is empty, when its entry is not a
     * PolicyRewarded, or when reading it throws.
     */
    private void setConfig() {
        if (CustomKey.isEmpty()) {
            adsConfig = AdsManager.RewardedType.getAdsConfig();
            adsNetworks = AdsManager.RewardedType.adsNetworks;
            isTypeActive = AdsManager.RewardedType.isActive();
        } else {
            try {
                // getDynamicConfig is called twice, once for the type test and once for the cast.
                if (AdsManager.getDynamicConfig(CustomKey) instanceof PolicyRewarded) {
                    PolicyRewarded policyRewarded = ((PolicyRewarded) AdsManager.getDynamicConfig(CustomKey));
                    adsConfig = policyRewarded.getAdsConfig();
                    adsNetworks = policyRewarded.adsNetworks;
                    isTypeActive = policyRewarded.isActive();
                } else {
                    adsConfig = AdsManager.RewardedType.getAdsConfig();
                    adsNetworks = AdsManager.RewardedType.adsNetworks;
                    isTypeActive = AdsManager.RewardedType.isActive();

                }
            } catch (Exception e) {
                adsConfig = AdsManager.RewardedType.getAdsConfig();
                adsNetworks = AdsManager.RewardedType.adsNetworks;
                isTypeActive = AdsManager.RewardedType.isActive();
            }


        }
    }

    /**
     * Asks getRandomPolicy on the same policy setConfig would pick, with the same fallbacks to the
     * global RewardedType, including when anything in the lookup throws.
     */
    private AdsNetworks getRandomAdsNetworks() {
        try {
            PolicyRewarded policyRewarded;
            if (CustomKey.isEmpty()) {
                policyRewarded = AdsManager.RewardedType;
                return policyRewarded.getRandomPolicy().getAdsNetworks();
            } else {
                if (AdsManager.getDynamicConfig(CustomKey) instanceof PolicyRewarded) {
                    policyRewarded = ((PolicyRewarded) AdsManager.getDynamicConfig(CustomKey));
                    return policyRewarded.getRandomPolicy().getAdsNetworks();
                } else {
                    return AdsManager.RewardedType.getRandomPolicy().getAdsNetworks();
                }
            }

        } catch (Exception e) {
            return AdsManager.RewardedType.getRandomPolicy().getAdsNetworks();
        }


    }

    @Override
    public void SetListener(final AdsListener listener) {
        if (item != null) {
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
                    // Clicks alone are also reported to adsConfig.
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

                @Override
                public void onVideoStarted() {
                    super.onVideoStarted();
                    listener.onVideoStarted();
                }

                @Override
                public void onVideoCompleted() {
                    super.onVideoCompleted();
                    listener.onVideoCompleted();
                }

                @Override
                public void onRewarded(Object item) {
                    super.onRewarded(item);
                    listener.onRewarded(item);
                }
            });
        }
    }

    @Override
    public void loadAd(Boolean autoShow) {
        if (item != null) {
            item.loadAd(autoShow);
        }
    }

    @Override
    public boolean showAd() {
        if (item != null) {
            return item.showAd();
        }
        return false;
    }

    @Override
    public void setAdsActivityListener(AdsActivityListener listener) {
        if (item != null) {
            item.setAdsActivityListener(listener);
        }
    }
}

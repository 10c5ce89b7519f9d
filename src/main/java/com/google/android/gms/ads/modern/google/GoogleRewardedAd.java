/*
 * Wraps the SDK's RewardedVideoAd behind RewardedItem. SetListener forwards every video callback
 * to the AdsListener, including rewards and video start and completion. loadAd requests the
 * config's ad unit id, adding test devices when IsDebug is set. setAdsActivityListener gives the
 * caller an ActivityListener whose pause, resume and destroy handlers pass the activity lifecycle
 * to the video ad.
 */
package com.google.android.gms.ads.modern.google;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.RewardedItem;

public class GoogleRewardedAd extends RewardedItem {

    private RewardedVideoAd mRewardedVideoAd;
    private Context context;
    private AdsConfig adsConfig;

    public GoogleRewardedAd(Context context, AdsConfig adsConfig) {
        super(context, adsConfig);
        this.context = context;
        this.adsConfig = adsConfig;
        // An AppAdID shorter than 10 characters counts as absent, and MobileAds is initialized
        // without an app id.
        if (GoogleConfig.AppAdID.length() < 10)
            MobileAds.initialize(context);
        else
            MobileAds.initialize(context, GoogleConfig.AppAdID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);

    }

    @Override
    public void SetListener(final AdsListener listener) {

        super.SetListener(listener);
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // With isAutoLoad set, the ad is shown before onAdLoaded reaches the listener,
                    // the reverse of the interstitial, which reports first.
                    if (isAutoLoad)
                        showAd();
                    listener.onAdLoaded();
                    // Only success calls onLoadNextAds; the failure callback below does not.
                    listener.onLoadNextAds();
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    listener.onAdOpened();
                }

                @Override
                public void onRewardedVideoStarted() {
                    listener.onVideoStarted();
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    listener.onAdClosed();
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // The SDK's RewardItem is passed on unchanged.
                    listener.onRewarded(rewardItem);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    listener.onAdLeftApplication();
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    listener.onAdFailedToLoad(i);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    listener.onVideoCompleted();
                }
            });
        }
    }

    /**
     * Replaces any earlier adsActivityListener. The host activity must route its lifecycle events
     * through the listener it receives, or the video ad is never paused, resumed or destroyed.
     */
    @Override
    public void setAdsActivityListener(final AdsActivityListener listener) {
        this.adsActivityListener = new ActivityListener() {
            
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onRestart() {
                super.onRestart();
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            @Override
            public void onDestroy() {
                // The SDK call runs before the base handler in destroy, resume and pause alike.
                mRewardedVideoAd.destroy(context);
                super.onDestroy();
                
            }

            @Override
            public void finish() {
                super.finish();
            }

            @Override
            public void onResume() {
                mRewardedVideoAd.resume(context);
                super.onResume();
            }

            @Override
            public void onPause() {
                mRewardedVideoAd.pause(context);
                super.onPause();
            }

            @Override
            public void onBackPressed() {
                super.onBackPressed();
            }
        };
        // Hands the new lifecycle listener to the caller's AdsActivityListener, which routes
        // activity events to it.
        listener.setActivityListener(this.adsActivityListener);
    }

    @Override
    public void loadAd(Boolean isAuto) {
        super.loadAd(isAuto);
        if (GoogleConfig.IsDebug) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(GoogleConfig.getDeviceID(context))
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mRewardedVideoAd.loadAd(adsConfig.getAdsID(),adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mRewardedVideoAd.loadAd(adsConfig.getAdsID(),adRequest);
        }
    }

    /**
     * Unlike the interstitial, no base showAd runs; it returns false when no video is loaded.
     */
    @Override
    public boolean showAd() {
        if (mRewardedVideoAd.isLoaded()) {

            mRewardedVideoAd.show();
            return true;
        }
        return false;
    }

}

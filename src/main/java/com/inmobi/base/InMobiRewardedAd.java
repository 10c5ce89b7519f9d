/*
 * Wraps an InMobi interstitial as a rewarded item and turns its callbacks into the generic
 * AdsListener events. The constructor builds the interstitial with the placement id parsed from
 * the config. SetListener then installs the listener that forwards events, so it should be called
 * before loadAd. The isLoaded flag gates both loadAd and showAd: it is set when a loaded ad
 * reports ready and cleared when the ad is dismissed. The auto-load flag saved by loadAd makes the
 * load callback show the ad at once.
 */
package com.inmobi.base;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.RewardedItem;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InMobiRewardedAd extends RewardedItem {
    private static final String TAG = "InMobiRewardedAd";
    private InMobiInterstitial mRewardedAd;
    private boolean isLoaded=false;
    private boolean IsAutoLoad=false;
    private AdsConfig config;
    private boolean isUserLeftApp = false;


    public InMobiRewardedAd(Context context, AdsConfig config) {
        super(context, config);
        this.config = config;
        // Fallback placement id, used when the config's id is missing or not a valid long; the
        // parse exception is swallowed.
        long id=1473189489298L;
        try {
            id=Long.parseLong(config.getAdsID());
        }catch (Exception e){}

        // This first listener only passes the load event to the base handler; SetListener later
        // installs the listener that reports events to the AdsListener.
        mRewardedAd = new InMobiInterstitial(context, id, new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        super.onAdLoadSucceeded(inMobiInterstitial);
                }
        });
    }

    @Override
    public void SetListener(AdsListener listener) {
        super.SetListener(listener);

        // Each callback calls the base handler, logs, and maps the InMobi event to an AdsListener
        // call. The listener parameter is captured here, so each SetListener call builds a new
        // mapping bound to that listener.
        mRewardedAd.setListener(new InterstitialAdEventListener(){
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                super.onAdLoadSucceeded(inMobiInterstitial);
                Log.d(TAG,"InMobiRewardedAd-onAdLoadSuccessful");

                // the Ad counts as loaded only when it is ready to show
                if(inMobiInterstitial.isReady()) {
                    isLoaded = true;
                    listener.onAdLoaded();
                    // Holds the value from the latest loadAd call; when true, a ready ad is shown
                    // as soon as it loads.
                    if(IsAutoLoad){
                        showAd();
                    }
                }else{
                    Log.d(TAG,"InMobiRewardedAd-onAdLoadSuccessful inMobiInterstitial not ready");
                }
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                Log.d(TAG,"InMobiRewardedAd-Unable to load interstitial ad (error message: " + inMobiAdRequestStatus.getMessage());
                // The InMobi status is only logged; the listener always receives error code 0.
                listener.onAdFailedToLoad(0);
            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                super.onAdReceived(inMobiInterstitial);
                Log.d(TAG,"InMobiRewardedAd-onAdReceived");
            }

            @Override
            public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onAdClicked(inMobiInterstitial, map);
                Log.d(TAG,"InMobiRewardedAd-onAdClicked "+map.size());
                listener.onAdClicked();
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                super.onAdWillDisplay(inMobiInterstitial);
                Log.d(TAG,"InMobiRewardedAd-onAdWillDisplay "+inMobiInterstitial);
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayed(inMobiInterstitial);
                Log.d(TAG,"InMobiRewardedAd-onAdDisplayed "+inMobiInterstitial);
                // The impression is reported once the ad is displayed, not when it is about to
                // display.
                listener.onAdImpression();
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayFailed(inMobiInterstitial);
                Log.d(TAG,"InMobiRewardedAd-onAdDisplayFailed FAILED");
                // A failed display is reported as a close, so callers waiting for the ad to end
                // are still notified; isLoaded is left unchanged.
                listener.onAdClosed();
            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                super.onAdDismissed(inMobiInterstitial);
                // The shown ad is used up, so the next loadAd requests a new one.
                isLoaded = false;
                Log.d(TAG,"InMobiRewardedAd-onAdDismissed "+inMobiInterstitial);
                // After the user left the app, dismissal is reported as opened instead of closed.
                // The flag is then reset, so the next dismissal reports a close.
                if(isUserLeftApp){
                    listener.onAdOpened();
                    isUserLeftApp=false;
                }else {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                super.onUserLeftApplication(inMobiInterstitial);
                Log.d(TAG,"InMobiRewardedAd-onUserWillLeaveApplication "+inMobiInterstitial);
                //We Need call AdOpen again if onAdDismissed after onAdLeftApplication
                listener.onAdLeftApplication();
                isUserLeftApp =true;
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onRewardsUnlocked(inMobiInterstitial, map);
                Log.d(TAG,"InMobiRewardedAd-onRewardsUnlocked "+map.size());
                // Unlocked rewards are reported through onAdOpened; the reward map is only used
                // for its size in the log.
                listener.onAdOpened();
            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {
                super.onRequestPayloadCreated(bytes);
            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onRequestPayloadCreationFailed(inMobiAdRequestStatus);
            }



        });
    }

    @Override
    public void loadAd(Boolean IsAutoLoad) {
        super.loadAd(IsAutoLoad);
        // Stored before the load starts, so the load callback reads the current value.
        this.IsAutoLoad = IsAutoLoad;
        // While a loaded ad waits to be shown, later calls send no new request.
        if(mRewardedAd!=null && !isLoaded){
            // Load your interstitial ad
            mRewardedAd.load();
        }
    }

    @Override
    public boolean showAd() {
        super.showAd();
        // Returns false when no ready ad exists. isLoaded stays true until onAdDismissed, so a
        // second call before dismissal calls show again.
        if(mRewardedAd!=null && isLoaded){
            mRewardedAd.show();
            return true;
        }
        return false;
    }
}

/*
 * Adapts an InMobiInterstitial to InterstitialItem. The constructor parses the configured ID and
 * creates the interstitial with a listener that only calls through. SetListener replaces it with
 * one that maps SDK events onto the AdsListener and tracks state. isLoaded becomes true when the
 * SDK reports a ready ad and false on dismissal. loadAd requests only while isLoaded is false, and
 * showAd shows only when it is true. isUserLeftApp changes which callback a dismissal reports.
 */
package com.inmobi.base;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InMobiInterstitialAd extends InterstitialItem {
    private static final String TAG = "InMobiInterstitialAd";
    private InMobiInterstitial mInterstitialAd;
    private AdsConfig config;
    /**
     * Read by loadAd to skip a request and by showAd to allow a show; true only between a ready
     * load and a dismissal.
     */
    private boolean isLoaded = false;
    /**
     * The last autoShow value given to loadAd, read when a load succeeds.
     */
    private boolean IsAutoLoad = false;
    /**
     * Set when the user leaves the app from the ad and cleared by the next dismissal.
     */
    private boolean isUserLeftApp = false;

    public InMobiInterstitialAd(Context context, AdsConfig config) {
        super(context, config);
        this.config = config;

        // Stays the placement ID if getAdsID() is null or not a valid long, because the parse
        // exception is discarded.
        long nID = 1473189489298L;

        try {
            nID = Long.parseLong(config.getAdsID());
        } catch (Exception ignored) {
        }

        // Until SetListener runs, this listener only calls through, so nothing reaches an
        // AdsListener and isLoaded never becomes true.
        mInterstitialAd = new InMobiInterstitial(context, nID, new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                super.onAdLoadSucceeded(inMobiInterstitial);
            }
        });
    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
        mInterstitialAd.setListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                super.onAdLoadSucceeded(inMobiInterstitial);
                Log.d(TAG, "InMobiInterstitialAd-onAdLoadSuccessful");
                // Check isReady() before calling the show method.
                if (inMobiInterstitial.isReady()) {
                    // In the not-ready branch neither loaded nor failed is reported and isLoaded
                    // stays false, so a later loadAd requests again.
                    isLoaded = true;
                    listener.onAdLoaded();

                    // Runs right after isLoaded turns true, so showAd passes its check and shows
                    // the ad.
                    if (IsAutoLoad)
                        showAd();
                } else {
                    Log.d(TAG, "InMobiInterstitialAd-onAdLoadSuccessful inMobiInterstitial not ready");
                }
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial,
                                       InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                Log.d(TAG, "InMobiInterstitialAd-Unable to load interstitial ad (error message: " + inMobiAdRequestStatus.getMessage());
                // Failures always reach the listener as code 0; the status message is only logged.
                listener.onAdFailedToLoad(0);
            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                super.onAdReceived(inMobiInterstitial);
                Log.d(TAG, "InMobiInterstitialAd-onAdReceived");
            }

            @Override
            public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onAdClicked(inMobiInterstitial, map);
                Log.d(TAG, "InMobiInterstitialAd-onAdClicked " + map.size());
                listener.onAdClicked();
            }


            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                super.onAdWillDisplay(inMobiInterstitial);
                Log.d(TAG, "InMobiInterstitialAd-onAdWillDisplay " + inMobiInterstitial);
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayed(inMobiInterstitial);
                Log.d(TAG, "InMobiInterstitialAd-onAdDisplayed " + inMobiInterstitial);
                listener.onAdImpression();
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayFailed(inMobiInterstitial);
                Log.d(TAG, "InMobiInterstitialAd-onAdDisplayFailed FAILED");
                // A display failure is reported as a close, and isLoaded is left true, so showAd
                // can try the same ad again.
                listener.onAdClosed();
            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                super.onAdDismissed(inMobiInterstitial);
                // The shown ad is used up, so the next loadAd requests a new one.
                isLoaded = false;
                Log.d(TAG, "InMobiInterstitialAd-onAdDismissed " + inMobiInterstitial);
                // A user who left the app from the ad gets onAdLeftApplication first, and then
                // onAdOpened at dismissal instead of onAdClosed; the flag is reset so the next
                // dismissal reports a close.
                if (isUserLeftApp) {
                    listener.onAdOpened();
                    isUserLeftApp = false;
                } else {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                super.onUserLeftApplication(inMobiInterstitial);
                Log.d(TAG, "InMobiInterstitialAd-onUserWillLeaveApplication " + inMobiInterstitial);
                listener.onAdLeftApplication();
                isUserLeftApp = true;
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onRewardsUnlocked(inMobiInterstitial, map);
                Log.d(TAG, "InMobiInterstitialAd-onRewardsUnlocked " + map.size());
                // Unlocked rewards are reported through onAdOpened.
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
    public void loadAd(Boolean autoShow) {
        super.loadAd(autoShow);
        // Stored before the check below. For example, loadAd(true) while a loaded ad is waiting
        // neither requests nor shows, and the caller must call showAd itself.
        this.IsAutoLoad = autoShow;

        // While a loaded ad waits to be shown, later calls do not request a new ad.
        if (mInterstitialAd != null && !isLoaded) {
            mInterstitialAd.load();
        }
    }

    @Override
    public boolean showAd() {
        super.showAd();
        if (mInterstitialAd != null && isLoaded) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }
}

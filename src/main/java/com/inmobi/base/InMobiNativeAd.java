/*
 * Adapts an InMobiNative ad to NativeItem. The constructor parses the configured ID and creates
 * the native ad with an empty listener. SetListener replaces that listener and adds a video
 * listener, and both map SDK events onto the AdsListener. loadAd requests only while isLoaded is
 * false. isLoaded is set on a ready load and never cleared here, so after one ready ad, later
 * calls make no request.
 */
package com.inmobi.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.NativeItem;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

@SuppressLint("ViewConstructor")
@SuppressWarnings("FieldCanBeLocal")
public class InMobiNativeAd
        extends NativeItem {
    private static final String TAG = "InMobiNativeAd";
    private InMobiNative nativeAd;
    private boolean isLoaded = false;
    private boolean IsAutoLoad = false;
    private boolean isUserLeftApp = false;
    private AdsConfig config;

    public InMobiNativeAd(Context context, AdsConfig config) {
        super(context, config);
        this.config = config;

        // Used as the placement ID whenever getAdsID() cannot be parsed as a long, because the
        // exception is ignored.
        long nID = 1473189489298L;

        try {
            nID = Long.parseLong(config.getAdsID());
        } catch (Exception ignored) {
        }

        // Does nothing on load, so results only reach an AdsListener after SetListener installs
        // its own listener.
        nativeAd = new InMobiNative(context, nID, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {

            }

        });
    }

    /**
     * Returns the base NativeItem's view unchanged.
     */
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
        nativeAd.setListener(new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                Log.d(TAG, "InMobiNativeAd-onAdLoadSuccessful");
                // When the ad is not ready, the listener gets no callback and isLoaded stays
                // false, so another loadAd requests again.
                if (inMobiNative.isReady()) {
                    isLoaded = true;
                    listener.onAdLoaded();
                } else {
                    Log.d(TAG, "InMobiNativeAd-onAdLoadSuccessful inMobiInterstitial not ready");
                }
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative,
                                       InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.d(TAG, "InMobiNativeAd-onAdLoadFailed");
                // The failure status is dropped; the listener always receives code 0.
                listener.onAdFailedToLoad(0);
            }

            @Override
            public void onAdReceived(InMobiNative inMobiNative) {
                super.onAdReceived(inMobiNative);
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                Log.d(TAG, "InMobiNativeAd-onAdClicked ");
                listener.onAdClicked();
            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {
                // SDK impressions are forwarded directly.
                listener.onAdImpression();
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                // Closing the full-screen view reaches the listener as closed.
                listener.onAdClosed();
            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                Log.d(TAG, "InMobiNativeAd-onUserWillLeaveApplication ");
                listener.onAdLeftApplication();
                isUserLeftApp = true;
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

        nativeAd.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(InMobiNative inMobiNative) {
                super.onVideoCompleted(inMobiNative);
                // On completion the listener receives onAdOpened and then onVideoCompleted, in
                // that order.
                listener.onAdOpened();
                listener.onVideoCompleted();
            }

            @Override
            public void onVideoSkipped(InMobiNative inMobiNative) {
                super.onVideoSkipped(inMobiNative);
                // A skipped video is reported as a close.
                listener.onAdClosed();
            }

            @Override
            public void onAudioStateChanged(InMobiNative inMobiNative, boolean b) {
                super.onAudioStateChanged(inMobiNative, b);
            }
        });
    }

    @Override
    public void loadAd(boolean autoShow) {
        super.loadAd(autoShow);
        this.IsAutoLoad = autoShow;

        // Once a ready load has set isLoaded, every later call skips the request.
        if (nativeAd != null && !isLoaded) {
            nativeAd.load();
        }
    }
}

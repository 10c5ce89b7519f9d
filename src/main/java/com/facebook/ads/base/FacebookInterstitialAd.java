/*
 * Drives an Audience Network interstitial through the InterstitialItem interface. loadAd records
 * whether the ad should show itself on arrival, and requests an ad unless one is already held.
 * SetListener forwards SDK callbacks to the AdsListener and keeps isLoaded in step. showAd
 * displays the held ad and reports whether it could. isLoaded only becomes true inside the
 * listener's onAdLoaded, so without SetListener showAd always returns false.
 */
package com.facebook.ads.base;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;

public class FacebookInterstitialAd extends InterstitialItem {

    private InterstitialAd interstitialAd;
    /**
     * isLoaded is set in onAdLoaded and cleared on dismissal; while it is true, loadAd sends no
     * new request.
     */
    private boolean isLoaded = false, IsAutoLoad = false;
    private String TAG = "FacebookInterstitialAd";
    private AdsConfig config;
    private boolean isUserLeftApp = false;

    public FacebookInterstitialAd(Context context, AdsConfig config) {
        super(context, config);
        this.config = config;
        // Created once and reused for every load and show.
        interstitialAd = new InterstitialAd(context, config.getAdsID());
    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
                listener.onAdOpened();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // The shown ad is used up, so the next loadAd requests a new one.
                isLoaded = false;
                listener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                // The SDK message is only logged, and the listener always gets code 0.
                listener.onAdFailedToLoad(0);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                isLoaded = true;
                listener.onAdLoaded();
                // When the last loadAd asked for autoLoad, the ad shows as soon as it arrives,
                // with no showAd call.
                if (IsAutoLoad) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
                listener.onAdImpression();
            }
        });
    }

    @Override
    public void setAdsActivityListener(AdsActivityListener listener) {
        super.setAdsActivityListener(listener);
    }

    @Override
    public void loadAd(Boolean autoLoad) {
        super.loadAd(autoLoad);
        // This is set before the check below, so a load still in flight uses the latest setting.
        // When an ad is already held, nothing is requested and nothing is shown.
        this.IsAutoLoad = autoLoad;
        if (interstitialAd != null && !isLoaded) {
            interstitialAd.loadAd();
        }

    }

    @Override
    public boolean showAd() {
        super.showAd();
        // This is false before onAdLoaded and after a dismissal, so no show is attempted then.
        if (isLoaded) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}

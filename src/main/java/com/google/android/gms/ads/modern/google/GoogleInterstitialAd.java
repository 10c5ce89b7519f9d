/*
 * Wraps the SDK InterstitialAd as an InterstitialItem. The main constructor initializes MobileAds
 * and creates the ad. SetListener has to run before a load so that results reach the AdsListener.
 * loadAd sets the ad unit id from getAdsID(false) and sends a request. When IsAutoLoad is set, a
 * finished load shows the ad at once; otherwise callers use showAd, which returns false while
 * nothing is loaded.
 */
package com.google.android.gms.ads.modern.google;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;

public class GoogleInterstitialAd extends InterstitialItem {
private  InterstitialAd interstitialAd;
    private AdsConfig config;
private Context context;

    public GoogleInterstitialAd(Context context, AdsConfig config) {
        super(context);
        this.context = context;
        this.config = config;

        // An AppAdID shorter than 10 characters counts as absent, and MobileAds is initialized
        // without an app id.
        if (GoogleConfig.AppAdID.length() < 10)
            MobileAds.initialize(context);
        else
            MobileAds.initialize(context, GoogleConfig.AppAdID);
        interstitialAd = new InterstitialAd(context);
    }

    /**
     * Leaves interstitialAd, config and context unset, so the listener, load and show methods need
     * an instance built with the other constructor.
     */
    public GoogleInterstitialAd(Context context) {
        super(context);
    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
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
                // With IsAutoLoad, the ad is shown from the load callback after onAdLoaded is
                // reported and before onLoadNextAds.
                if (IsAutoLoad)
                    showAd();
                listener.onLoadNextAds();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
            }
        });

    }

    /**
     * Requests only when the ad is neither loading nor loaded, so repeated calls do not stack
     * requests.
     */
    public void autoLoad() {
        if (!interstitialAd.isLoading()&&!interstitialAd.isLoaded())
            loadAd(IsAutoLoad);
    }

    @Override
    public void loadAd(Boolean isAuto) {
        super.loadAd(isAuto);

        interstitialAd.setAdUnitId(config.getAdsID(false));
        // In debug builds the request adds a fixed id and this device's hashed id as test devices.
        if (GoogleConfig.IsDebug) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.addTestDevice(GoogleConfig.getDeviceID(context));
            interstitialAd.loadAd(adRequestBuilder.build());
        } else {
            AdRequest adRequestBuilder = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequestBuilder);
        }
    }

    @Override
    public boolean showAd() {
        // The base showAd runs even when nothing is loaded and the method returns false.
        super.showAd();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }


}

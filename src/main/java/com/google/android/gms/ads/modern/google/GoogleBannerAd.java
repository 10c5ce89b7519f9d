/*
 * Puts a standard-size Google AdView into a container of the given activity and starts loading it
 * from the constructor. The constructor initializes MobileAds, builds the view with the config's
 * ad unit id, adds it to the ViewGroup found by resLayout and sends the request. SetListener
 * attaches the forwarder only afterwards, so a load that finishes before it is called reaches no
 * AdsListener.
 */
package com.google.android.gms.ads.modern.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.BannerItem;

@SuppressLint("ViewConstructor")
public class GoogleBannerAd extends BannerItem {
    private AdView adView;
    public GoogleBannerAd(Activity context, AdsConfig config, int resLayout) {
        super(context.getApplicationContext(), config, resLayout);
        // An AppAdID shorter than 10 characters counts as absent, and MobileAds is initialized
        // without an app id.
        if (GoogleConfig.AppAdID.length() < 10)
            MobileAds.initialize(context);
        else
            MobileAds.initialize(context, GoogleConfig.AppAdID);
        adView = new AdView(context.getApplicationContext());
        // The size is always BANNER here; the config's AdsSize is not read.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.getAdsID());

        // resLayout must be the id of a ViewGroup in the activity's current layout. Otherwise the
        // lookup or addView throws.
        ViewGroup relativeLayout = context.findViewById(resLayout);
        relativeLayout.addView(adView);
        // In debug builds the request adds this device's hashed id and a fixed id as test devices.
        if (GoogleConfig.IsDebug) {
            adView.loadAd(new AdRequest.Builder()
                    .addTestDevice(GoogleConfig.getDeviceID(context))
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }

    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
        // adView is set by the constructor, so this check passes on any instance that finished
        // constructing.
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    listener.onAdLoaded();
                    listener.onLoadNextAds();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Unlike onAdLoaded, a failure does not call onLoadNextAds.
                    listener.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdOpened() {
                    listener.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    listener.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }
            });
        }
    }

    /**
     * Only delegates to the base; the constructor has already sent the SDK request, so no new one
     * is made here.
     */
    @Override
    public void loadAd() {
        super.loadAd();
    }
}

/*
 * Shows an Audience Network banner as a BannerItem inside a container view that already exists in
 * the activity. The constructor finds the container by its ID, adds a new AdView sized from the
 * config, and hides the whole container. SetListener forwards SDK callbacks to the AdsListener and
 * reveals the container when an ad loads, and loadAd starts the request.
 */
package com.facebook.ads.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.BannerItem;

@SuppressLint("ViewConstructor")
public class FacebookBannerAd extends BannerItem {

    private Activity activity;
    private AdView bannerAdView;
    ViewGroup bannerAdLayout;

    public FacebookBannerAd(Activity activity, AdsConfig config, int layoutContainerId) {
        // The base class gets the application context, while the AdView below is built with the
        // activity itself.
        super(activity.getApplicationContext(), config, layoutContainerId);
        this.activity = activity;
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        // findViewById returns null when the current layout has no view with this ID, and addView
        // would then throw, so the container must already be in the activity's layout.
        bannerAdLayout = activity.findViewById(layoutContainerId);
        bannerAdView = new AdView(activity, config.getAdsID(), getSize(config.getAdsSize()));
        bannerAdLayout.addView(bannerAdView);
        // The whole container is hidden, not just the AdView, so any other children stay hidden
        // until an ad loads.
        bannerAdLayout.setVisibility(GONE);
    }

    /**
     * BANNER_LARGE gives height 90 and BANNER_MEDIUM_RECTANGLE gives the 250 rectangle; anything
     * else gives height 50.
     */
    private AdSize getSize(AdsSize size) {
        AdSize result = AdSize.BANNER_HEIGHT_50;
        if (size == AdsSize.BANNER_LARGE) {
            result = AdSize.BANNER_HEIGHT_90;
        }
        if (size == AdsSize.BANNER_MEDIUM_RECTANGLE) {
            result = AdSize.RECTANGLE_HEIGHT_250;
        }
        return result;
    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdFailedToLoad(0);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded();
                listener.onLoadNextAds();
                bannerAdLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdImpression();
                listener.onAdOpened();
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        if (bannerAdView != null)
            bannerAdView.loadAd();
    }

}

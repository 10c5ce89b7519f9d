/*
 * Wraps an Audience Network banner AdView in an AdapterItem. The constructor builds the AdView at
 * a size taken from the config and keeps it hidden. SetListener forwards SDK callbacks to the
 * AdsListener and makes the view visible when an ad arrives, and loadAd starts the request. The
 * load callback is the only thing that reveals the view, so SetListener must be called for a
 * loaded ad to appear.
 */
package com.facebook.ads.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.AdapterItem;

@SuppressLint("ViewConstructor")
public class FacebookAdapterItemAd extends AdapterItem {

    /**
     * The banner that getView hands out and that loadAd and SetListener act on.
     */
    private AdView bannerAdView;

    public FacebookAdapterItemAd(Context context, AdsConfig config) {
        super(context, config);
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        bannerAdView = new AdView(context, config.getAdsID(), getSize(config.getAdsSize()));
        // Full width, natural height, centred and pinned to the bottom; these rules only take
        // effect when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerAdView.setLayoutParams(adViewParams);
        // Stays hidden until onAdLoaded makes it visible, so a failed or pending load takes up no
        // space.
        bannerAdView.setVisibility(GONE);
    }

    @Override
    public ViewGroup getView() {
        if (bannerAdView != null) {
            return bannerAdView;
        }
        return this;
    }

    /**
     * BANNER_LARGE maps to height 90 and BANNER_MEDIUM_RECTANGLE to the 250 rectangle; any other
     * value, null included, falls back to height 50.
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
                // The SDK error is dropped, and every failure reports code 0.
                listener.onAdFailedToLoad(0);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded();
                listener.onLoadNextAds();
                bannerAdView.setVisibility(VISIBLE);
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

/*
 * Wraps a custom ad view so it fits the AdapterItem contract. The constructor stores the config
 * and, only when CustomConfig reports active app data, builds a CustomAdView from a picked app and
 * the config's size and ID. getView returns the inner ad's view, loadAd runs the base load and
 * then the inner one, and SetListener wraps the given listener so each ad event is passed on. When
 * CustomConfig is inactive at construction, customAds stays null, and every method falls back to
 * base behaviour or does nothing.
 */
package com.ralbemex.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.AdapterItem;
import com.ralbemex.custom.ads.CustomAdView;

@SuppressLint("ViewConstructor")
public class CustomAdapterItem extends AdapterItem {


    private CustomAdView customAds;
    private AdsConfig config;

    public CustomAdapterItem(Context context, AdsConfig config) {
        super(context, config);
        // init reads this field, so it must be set before init runs.
        this.config = config;
        init();
    }

    @Override
    public ViewGroup getView() {
        if (customAds != null) {
            return customAds.getView();
        }
        return this;
    }

    private void init() {
        // CustomConfig.setData must already hold apps when this item is built; otherwise no inner
        // view is ever created for this item.
        if (!CustomConfig.IsActive()) return;
        // getApp advances CustomConfig's shared rotation counter, so each item built takes the
        // next weighted pick.
        customAds = new CustomAdView(super.getContext(), CustomConfig.getApp(), config.getAdsSize());
        customAds.setAdSizes(config.getAdsSize());
        customAds.setAdUnitId(config.getAdsID());
    }

    @Override
    public void loadAd() {
        super.loadAd();
        if (customAds == null) return;
        customAds.load();
    }

    @Override
    final public void SetListener(final AdsListener listener) {
        // A listener passed while no inner view exists is dropped, not kept for later.
        if (customAds == null) return;
        if (listener == null) return;
        customAds.setAdListener(new AdsListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                listener.onAdFailedToLoad(error);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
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
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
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

        });
    }


}

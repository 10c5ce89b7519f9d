package com.chartboost.sdk.base;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.RewardedItem;

public class ChartBoostRewardAd extends RewardedItem {
    public ChartBoostRewardAd(Activity context, AdsConfig config) {
        // The base item holds the application context, while Chartboost is started with the
        // activity itself.
        super(context.getApplicationContext(), config);
        Chartboost.startWithAppId(context, ChartboostConfig.AppID, ChartboostConfig.AppSignature);
        Chartboost.onCreate(context);
    }

    @Override
    public void SetListener(final AdsListener listener) {
        super.SetListener(listener);
    }

    @Override
    public void setAdsActivityListener(AdsActivityListener listener) {
        super.setAdsActivityListener(listener);
    }

    @Override
    public void loadAd(Boolean force) {
        super.loadAd(force);

        // Location "Main Menu". When nothing is cached, this call only caches, so a later loadAd
        // is needed to show the video.
        if (Chartboost.hasRewardedVideo("Main Menu")) {
            Chartboost.showRewardedVideo("Main Menu");
        } else {
            Chartboost.cacheRewardedVideo("Main Menu");
        }
    }

    @Override
    public boolean showAd() {
        return super.showAd();
    }
}

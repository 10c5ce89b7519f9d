/*
 * Wraps Chartboost rewarded video in the app's RewardedItem model. Construction starts the SDK
 * with ChartboostConfig's ids, and host lifecycle calls reach the SDK through an ActivityListener.
 * Loading uses the "Main Menu" location, while SetListener and showAd only defer to the
 * superclass.
 */
package com.chartboost.sdk.base;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.RewardedItem;

public class ChartBoostRewardAd extends RewardedItem {
    private Activity activity;

    public ChartBoostRewardAd(Activity context, AdsConfig config) {
        // The superclass gets the application context, while the activity itself is kept for the
        // SDK lifecycle calls.
        super(context.getApplicationContext(), config);
        this.activity = context;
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
        // Activity callbacks are off in ChartboostConfig, so the host's lifecycle reaches the SDK
        // through this listener.
        adsActivityListener = new ActivityListener() {
            // These overrides call only Chartboost, not the ActivityListener defaults, and
            // onBackPressed ignores whether the SDK handled the press.
            @Override
            public void onStart() {
                Chartboost.onStart(activity);
            }

            @Override
            public void onResume() {
                Chartboost.onResume(activity);
            }

            @Override
            public void onPause() {
                Chartboost.onPause(activity);
            }

            @Override
            public void onStop() {
                Chartboost.onStop(activity);
            }

            @Override
            public void onDestroy() {
                Chartboost.onDestroy(activity);
            }

            @Override
            public void onBackPressed() {
                Chartboost.onBackPressed();
            }
        };
        listener.setActivityListener(adsActivityListener);
    }

    @Override
    public void loadAd(Boolean force) {
        super.loadAd(force);

        // On an empty cache the first call only requests a video, and a later call shows it once
        // it is cached. Two loads are therefore needed before anything is displayed.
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

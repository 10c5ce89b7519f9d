/*
 * Adapts the Chartboost SDK to the app's InterstitialItem model. The constructor starts the SDK
 * with the ids held by ChartboostConfig. setAdsActivityListener forwards the host activity's
 * lifecycle and back presses to the SDK. SetListener wraps the caller's AdsListener and installs a
 * Chartboost delegate that turns SDK callbacks into AdsListener events. loadAd and showAd both end
 * in a request to show the "Default" location, and SetListener must run first for any SDK event to
 * reach the caller.
 */
package com.chartboost.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;

public class ChartBoostInterstitialAd extends InterstitialItem {

    private static final String TAG = "ChartBoostIntersAd";
    /**
     * Host activity, used for every Chartboost lifecycle call; the superclass gets the same
     * activity.
     */
    private Activity activity;
    /**
     * Wrapper built in SetListener; it stays null until then, which is why loadAd checks it before
     * use.
     */
    private AdsListener adsListener;
    public ChartBoostInterstitialAd(Activity context, AdsConfig config) {
        super(context, config);
        this.activity = context;
        // Reads the static ids that ChartboostConfig.init assigns; they stay null unless init ran
        // before this constructor.
        Chartboost.startWithAppId(context, ChartboostConfig.AppID, ChartboostConfig.AppSignature);
        Chartboost.onCreate(activity);
    }


    @Override
    public void setAdsActivityListener(AdsActivityListener listener){
        // Replaces the inherited listener field without calling the superclass setter. Each
        // override runs the ActivityListener default first and then the matching Chartboost call;
        // onRestart and finish add nothing.
        adsActivityListener = new ActivityListener(){

            @Override
            public void onStart() {
                super.onStart();
                Chartboost.onStart(activity);
            }

            @Override
            public void onRestart() {
                super.onRestart();

            }

            @Override
            public void onStop() {
                super.onStop();
                Chartboost.onStop(activity);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                Chartboost.onDestroy(activity);
            }

            @Override
            public void finish() {
                super.finish();

            }

            @Override
            public void onResume() {
                super.onResume();
                Chartboost.onResume(activity);
            }

            @Override
            public void onPause() {
                super.onPause();
                Chartboost.onPause(activity);
            }

            @Override
            public void onBackPressed() {
                // When Chartboost reports the press as handled, the default back handling is
                // skipped.
                if (Chartboost.onBackPressed())
                    return;
                else
                    super.onBackPressed();
            }
        };
        // The caller's listener holds this object, so host lifecycle events flow into the SDK from
        // here.
        listener.setActivityListener(adsActivityListener);
    }


    @Override
    public void SetListener(final AdsListener listener){
        super.SetListener(listener);

        // Each event runs the AdsListener default first and is then passed to the caller's
        // listener, so the caller sees every event the delegate raises.
        adsListener = new AdsListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
                Log.d(TAG, "ChartBoostInterstitialAd-onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                listener.onAdFailedToLoad(i);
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
        };

        // The delegate is set on the static Chartboost class, so each SetListener call replaces
        // the previous one. Only the should-display, display, failure, close and click callbacks
        // raise events; caching, will-display and dismiss only log.
        Chartboost.setDelegate(new ChartboostDelegate(){
            @Override
            public boolean shouldDisplayInterstitial(String location) {
                // Both this and didDisplayInterstitial raise onAdOpened, so one shown ad can
                // produce two opened events.
                adsListener.onAdOpened();
                Log.d(TAG, "setDelegate-shouldDisplayInterstitial");
                return super.shouldDisplayInterstitial(location);
            }

            @Override
            public void didCacheInterstitial(String location) {
                super.didCacheInterstitial(location);
                Log.d(TAG, "setDelegate-didCacheInterstitial");
            }


            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                // The Chartboost error is not mapped; every load failure reaches the caller as
                // code 0.
                adsListener.onAdFailedToLoad(0);
                super.didFailToLoadInterstitial(location, error);
                Log.d(TAG, "setDelegate-didFailToLoadInterstitial");
            }


            @Override
            public void willDisplayInterstitial(String location) {

                super.willDisplayInterstitial(location);
                Log.d(TAG, "setDelegate-willDisplayInterstitial");

            }

            @Override
            public void didDismissInterstitial(String location) {
                super.didDismissInterstitial(location);
                Log.d(TAG, "setDelegate-didDismissInterstitial");
            }

            @Override
            public void didCloseInterstitial(String location) {
                adsListener.onAdClosed();
                super.didCloseInterstitial(location);
                Log.d(TAG, "setDelegate-didCloseInterstitial");
            }


            @Override
            public void didClickInterstitial(String location) {
                adsListener.onAdClicked();
                super.didClickInterstitial(location);
                Log.d(TAG, "setDelegate-didClickInterstitial");
            }

            @Override
            public void didDisplayInterstitial(String location) {
                adsListener.onAdOpened();
                super.didDisplayInterstitial(location);
                Log.d(TAG, "setDelegate-didDisplayInterstitial");
            }

        });
    }


    @Override
    public void loadAd(Boolean force){
        super.loadAd(force);
        Log.d(TAG, "Metod-loadAd");
       // With an ad already cached, "Default" is shown directly; otherwise a cache request is made
       // and a show is requested right after it.
       if (activity != null){
           if (Chartboost.hasInterstitial("Default")) {
               Chartboost.showInterstitial("Default");
           } else {
               Chartboost.cacheInterstitial("Default");
               Chartboost.showInterstitial("Default");
           }
       }
        // onLoadNextAds fires after every call, whether or not an ad was available, provided
        // SetListener has run.
        if (adsListener != null) {
            adsListener.onLoadNextAds();
        }
    }

    @Override
    public boolean showAd() {
        super.showAd();
        // Showing always goes through loadAd(true) and returns true whether or not an ad appeared.
        loadAd(true);
        return true;
    }
}

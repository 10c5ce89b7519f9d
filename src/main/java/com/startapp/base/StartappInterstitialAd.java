/*
 * Wraps a StartApp full-screen ad behind the app's InterstitialItem interface. SetListener stores
 * the app's listener and starts a load that shows the ad as soon as it arrives. loadAd(full)
 * starts an automatic-mode load, and showAd asks the SDK to show whatever it has loaded.
 */
package com.startapp.base;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartappInterstitialAd extends InterstitialItem {

    private StartAppAd startAppAd;
    private AdsListener adsListener;

    public StartappInterstitialAd(Activity activity, AdsConfig config) {
        super(activity, config);
        startAppAd = new StartAppAd(activity);

    }

    public StartappInterstitialAd(Context context, AdsConfig config) {
        super(context, config);
        // This constructor calls showAd right after creating the ad object, before any load call
        // made by this class.
        startAppAd = new StartAppAd(context);
        startAppAd.showAd();
    }

    @Override
    public void SetListener(AdsListener adsListener) {
        super.SetListener(adsListener);
        this.adsListener = adsListener;
        if(startAppAd !=null)
            startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad)
            {
                startAppAd.showAd(new AdDisplayListener() {

                    @Override
                    public void adClicked(Ad ad)
                    {
                    }
                    @Override
                    public void adDisplayed(Ad ad)
                    {
                    }

                    @Override
                    public void adHidden(Ad ad)
                    {
                    }

                    @Override
                    public void adNotDisplayed(Ad ad)
                    {
                    }
                });
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
    }

    @Override
    public void loadAd(Boolean full) {
        super.loadAd(full);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        // onLoadNextAds fires right after the load call, not when the ad arrives.
        if (adsListener!=null) adsListener.onLoadNextAds();
    }

    @Override
    public boolean showAd() {
        super.showAd();
        if(startAppAd != null)
        startAppAd.showAd();
        // Returns true whether or not the SDK had an ad to show.
        return true;
    }
}

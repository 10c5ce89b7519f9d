/*
 * Places a StartApp banner, rectangle or cover ad inside a container that the app names by view
 * id. The constructor sets up the SDK, then picks the ad view from the configured size and adds it
 * to that container. SetListener relays the ad views' events to the app's AdsListener, and loadAd
 * starts the load. setAdsActivityListener registers lifecycle hooks that only pass each event on
 * to the base class.
 */
package com.startapp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.BannerItem;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

@SuppressLint("ViewConstructor")
public class StartappBannerAd extends BannerItem {

    private Banner startAppBanner;
    private Mrec startAppMrec;
    private Cover startAppCover;
    private BannerListener startListener;
    private AdsListener adsListener;
    private BannerStandard bannerStandard;


    public StartappBannerAd(Activity activity, AdsConfig config, int adView) {
        // The base class gets the application context, but the ad views are built with the
        // activity, because they are added to its layout.
        super(activity.getApplicationContext(), config, adView);

        // Initialises the SDK once, using the key stored earlier by StartappConfig.init with an
        // Application.
        StartappConfig.init(activity);
        // Exactly one ad view is made for the known sizes. Any other size creates none, which
        // leaves SetListener and loadAd with nothing to act on.
        if (config.getAdsSize() == AdsSize.BANNER_SMALL || config.getAdsSize() == AdsSize.BANNER_AUTO) {
            setBanner(activity,config, adView);
        } else if (config.getAdsSize() == AdsSize.BANNER_MEDIUM_RECTANGLE) {
            setMrec(activity,config, adView);
        } else if (config.getAdsSize() == AdsSize.BANNER_SPECIAL) {
            setCover(activity,config, adView);
        }

    }
    private void setBanner(Activity activity, AdsConfig config, int adView) {
        startAppBanner= new Banner(activity);
        // adView must be the id of a ViewGroup in the activity's current layout. If it is missing,
        // findViewById returns null and addView throws.
        ViewGroup layout = activity.findViewById(adView);
        layout.addView(startAppBanner);
    }
    private void setMrec(Activity activity, AdsConfig config, int adView) {

        ViewGroup layout = activity.findViewById(adView);
        startAppMrec = new Mrec(activity);
        layout.addView(startAppMrec);
    }

    private void setCover(Activity activity, AdsConfig config, int adView) {

        ViewGroup layout = activity.findViewById(adView);
        startAppCover = new Cover(activity);
        layout.addView(startAppCover);
    }


    @Override
    public void SetListener(AdsListener adsListener) {
        super.SetListener(adsListener);
        this.adsListener = adsListener;
        // One listener is shared by whichever view was created. A received ad reports the load and
        // then shows the view.
        startListener = new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                StartappBannerAd.this.adsListener.onAdLoaded();
                if (startAppMrec!=null) startAppMrec.showBanner();
                if (startAppCover!=null) startAppCover.showBanner();
                if (startAppBanner!=null) startAppBanner.showBanner();
                Log.d("StartAdverts", "StartonReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // A failure is reported as code 0 because the callback gives no reason.
                StartappBannerAd.this.adsListener.onAdFailedToLoad(0);
            }

            @Override
            public void onClick(View view) {
                StartappBannerAd.this.adsListener.onAdClicked();
            }

        };

        if (startAppBanner!=null) startAppBanner.setBannerListener(startListener);
        if (startAppMrec!=null) startAppMrec.setBannerListener(startListener);
        if (startAppCover!=null) startAppCover.setBannerListener(startListener);
    }

    @Override
    public void setAdsActivityListener(AdsActivityListener listener) {
        // Each hook only calls the base ActivityListener behaviour. The instance is stored in the
        // inherited field before it is registered with the given listener.
        adsActivityListener =  new ActivityListener(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onRestart() {
                super.onRestart();
            }


            @Override
            public void onStop() {
                super.onStop();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
            }

            @Override
            public void finish() {
                super.finish();
            }

            @Override
            public void onResume() {
                super.onResume();
            }

            @Override
            public void onPause() {
                super.onPause();
            }

            @Override
            public void onBackPressed() {
                super.onBackPressed();
            }
        };
        listener.setActivityListener(adsActivityListener);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        if (startAppMrec!=null) startAppMrec.loadAd();
        if (startAppCover!=null) startAppCover.loadAd();
        if (startAppBanner!=null) startAppBanner.loadAd();
        // The next ad is requested right after the load call, without waiting for its result.
        if (adsListener!=null) adsListener.onLoadNextAds();
    }

}

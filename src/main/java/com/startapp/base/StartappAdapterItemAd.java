/*
 * Wraps StartApp banner views as an ad list item. The Activity constructor creates the ad views
 * and sets their layout params, SetListener attaches one shared BannerListener that relays events
 * to the app's AdsListener, and loadAd starts loading on each view it created. getView hands the
 * caller one view to place. SetListener must run before loadAd so that load results reach the
 * listener.
 */
package com.startapp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.AdapterItem;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

@SuppressLint("ViewConstructor")
public class StartappAdapterItemAd extends AdapterItem {

    private AdsConfig config;

    Banner startAppBanner;
    Mrec startAppMrec;
    Cover startAppCover;
    AdsListener adsListener;
    BannerListener startListener;

    /**
     * This path adds a Banner as a child but keeps no reference to it. getView therefore returns
     * this item, and SetListener and loadAd find no ad views to act on.
     */
    public StartappAdapterItemAd(Context context, AdsConfig config) {
        super(context, config);
        Banner banner = new Banner(this.getContext());
        super.addView(banner);
    }

    public StartappAdapterItemAd(Activity activity, AdsConfig config) {
        super(activity, config);
        this.config = config;
        RelativeLayout mLayout = new RelativeLayout(super.getContext());

        // A Cover is created before the size check, so this constructor keeps a Cover for every
        // size. A BANNER_SPECIAL size replaces it with a second Cover.
        setCover(activity,mLayout);
        if (config.getAdsSize() == AdsSize.BANNER_AUTO || config.getAdsSize() == AdsSize.BANNER_SMALL) {
            setBanner(activity,mLayout);
        } else if (config.getAdsSize() == AdsSize.BANNER_MEDIUM_RECTANGLE) {
            setMrec(activity,mLayout);
        } else if (config.getAdsSize() == AdsSize.BANNER_SPECIAL) {
            setCover(activity,mLayout);
        }
    }

    /**
     * The view is only given layout params here: full width, content height, centered horizontally
     * and pinned to the bottom. The layout passed in is not used, and placing the view is left to
     * whoever calls getView.
     */
    private void setBanner(Activity activity, RelativeLayout mLayout) {
        startAppBanner = new Banner(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startAppBanner.setLayoutParams(params);
    }

    private void setMrec(Activity activity, RelativeLayout mLayout) {
        startAppMrec = new Mrec(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startAppMrec.setLayoutParams(params);
    }

    /**
     * A Cover gets the same width and height rules as the banner, but it is centered in its parent
     * instead of pinned to the bottom.
     */
    private void setCover(Activity activity, RelativeLayout mLayout) {
        startAppCover = new Cover(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        startAppCover.setLayoutParams(params);
    }

    @Override
    public void SetListener(AdsListener adsListener) {
        super.SetListener(adsListener);
        this.adsListener = adsListener;
        // One listener instance is shared by every ad view this item made. A received ad first
        // reports the load and then calls showBanner on each view that exists.
        startListener = new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                StartappAdapterItemAd.this.adsListener.onAdLoaded();
                if (startAppMrec!=null) startAppMrec.showBanner();
                if (startAppCover!=null) startAppCover.showBanner();
                if (startAppBanner!=null) startAppBanner.showBanner();
                Log.d("StartAdverts", "StartonReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // Failures are reported with code 0 in every case, because the StartApp callback
                // gives no reason.
                StartappAdapterItemAd.this.adsListener.onAdFailedToLoad(0);
                Log.d("StartAdverts", "onFailedToReceiveAd");
            }

            @Override
            public void onClick(View view) {
                StartappAdapterItemAd.this.adsListener.onAdClicked();
                Log.d("StartAdverts", "onClick");
            }

        };

        // Views that were not created for this size are skipped.
        if (startAppBanner!=null) startAppBanner.setBannerListener(startListener);
        if (startAppMrec!=null) startAppMrec.setBannerListener(startListener);
        if (startAppCover!=null) startAppCover.setBannerListener(startListener);
    }

    @Override
    public ViewGroup getView() {
        // Returns the first view that exists, checking banner, then rectangle, then cover. After
        // the Activity constructor a Cover always exists, so this never falls through to this item
        // there.
        if (startAppBanner != null) return startAppBanner;
        if (startAppMrec != null) return startAppMrec;
        if (startAppCover != null) return startAppCover;
        return this;
    }

    @SuppressLint("VisibleForTests")
    @Override
    public void loadAd() {
        super.loadAd();
        if (startAppMrec!=null) startAppMrec.loadAd();
        if (startAppCover!=null) startAppCover.loadAd();
        if (startAppBanner!=null) startAppBanner.loadAd();
        Log.d("StartAdverts", "loadAd");
        // The next ad is requested right after the load calls start, without waiting for the load
        // result.
        if (adsListener!=null) adsListener.onLoadNextAds();
    }

}

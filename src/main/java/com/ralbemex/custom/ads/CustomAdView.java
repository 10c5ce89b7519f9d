/*
 * Picks and fronts the concrete ad view for one app. The constructor builds a
 * CustomPublisherAdView for a WEB type or a MobileAppView for an APP type and keeps it in
 * customAds. Every override forwards to that inner view and does nothing when it is absent, which
 * happens for a null app or any other type; getView then returns this empty container.
 */
package com.ralbemex.custom.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsSize;
import com.ralbemex.custom.base.BaseAdView;
import com.ralbemex.custom.base.CustomPublisherAdView;
import com.ralbemex.custom.base.MobileAppView;
import com.ralbemex.custom.model.AppInfoAd;
import com.ralbemex.custom.model.enums.CustomAdType;

@SuppressLint("ViewConstructor")
public class CustomAdView extends BaseAdView {

    private BaseAdView customAds;
    private int BackgroundColor = -99;

    AppInfoAd appInfoAd;

    public CustomAdView(Context context, AppInfoAd appInfoAd, AdsSize adsSize) {
        super(context, appInfoAd, adsSize);
        // For a null app the constructor stops here, customAds stays null, and every later call is
        // a no-op.
        if (appInfoAd == null)
            return;
        this.appInfoAd = appInfoAd;
        init(adsSize);
    }


    private void init(AdsSize adsSize) {

        if (this.appInfoAd.adType == CustomAdType.WEB) {
            customAds = new CustomPublisherAdView(super.getContext(), appInfoAd, adsSize);
        } else if (this.appInfoAd.adType == CustomAdType.APP) {
            customAds = new MobileAppView(super.getContext(), appInfoAd, adsSize);
        }
    }

    @Override
    public ViewGroup getView() {

        if (customAds != null) {
            return customAds.getView();
        }
        return this;
    }

    @Override
    public void load() {
        if (customAds == null) return;
        customAds.load();
    }

    @Override
    public void setAdUnitId(String unitId) {
        if (customAds == null) return;
        customAds.setAdUnitId(unitId);
    }

    @Override
    public void setAdSizes(AdsSize adsSize) {
        if (customAds == null) return;
        customAds.setAdSizes(adsSize);
    }

    @Override
    public void setAdListener(AdsListener listener) {
        if (customAds == null) return;
        // A null listener is ignored, so any listener already set on the inner view stays in
        // place.
        if (listener == null) return;
        customAds.setAdListener(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }


}

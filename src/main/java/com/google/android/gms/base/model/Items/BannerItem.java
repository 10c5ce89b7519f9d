/*
 * Banner view whose constructors ignore their gravity and config arguments and whose load, show
 * and listener methods are empty; getView returns the view itself, ready to be added to a layout.
 */
package com.google.android.gms.base.model.Items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;

/**
 * Silences the lint warning for a custom view that lacks the constructors used when inflating from
 * XML.
 */
@SuppressLint("ViewConstructor")
public class BannerItem extends ViewGroup {
    public ActivityListener adsActivityListener;
    public BannerItem(Context context, int gravity) {
        super(context);

    }
    public BannerItem(Context context, AdsConfig adsConfig, int gravity) {
        super(context);

    }

    public ViewGroup getView() {
        return this;
    }
    public void setAdsActivityListener(AdsActivityListener adsActivityListener) {

    }

    public void loadAd(){

    }

    public void showAd(){

    }
    public void SetListener( AdsListener adsListener){

    }
    /**
     * Overrides the abstract ViewGroup method with an empty body, so child views are never
     * positioned.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

}

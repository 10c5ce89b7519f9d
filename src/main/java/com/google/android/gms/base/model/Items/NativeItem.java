/*
 * Native ad view that returns itself from getView; its constructor ignores the config, and its
 * load, show and listener methods are empty.
 */
package com.google.android.gms.base.model.Items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;

/**
 * Silences the lint warning for a custom view without the constructors used for XML inflation.
 */
@SuppressLint("ViewConstructor")
public class NativeItem extends ViewGroup {

    public NativeItem(Context context, AdsConfig adsConfig ) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public void setAdsActivityListener(AdsActivityListener adsActivityListener) {

    }

    public void loadAd(boolean isAutoLoad){

    }

    public void showAd(){

    }
    public void SetListener(AdsListener adsListener) {

    }

    /**
     * Overrides the abstract ViewGroup method with an empty body, so children get no layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}

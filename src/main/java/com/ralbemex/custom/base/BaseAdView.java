/*
 * Base of the ad views: a ViewGroup whose getView returns itself and whose unit ID, size, load and
 * listener methods do nothing, so subclasses override only the calls they need. The constructor
 * uses only the context and ignores the app and size.
 */
package com.ralbemex.custom.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsSize;
import com.ralbemex.custom.model.AppInfoAd;

@SuppressLint("ViewConstructor")
public class BaseAdView extends ViewGroup {


    public BaseAdView(Context context, AppInfoAd mobileApp, AdsSize adsSize) {
        super(context);

    }
    public ViewGroup getView() {
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    public void setAdUnitId(String unitId) {

    }

    public void setAdSizes(AdsSize adsSizes) {

    }

    public void load() {

    }

    public void setAdListener(AdsListener listener) {

    }
}

/*
 * Abstract ViewGroup base for ad items that returns itself as its view; its load, show, listener
 * and layout methods are empty, and the constructors that take an AdsConfig ignore it.
 */
package com.google.android.gms.base.model.Items;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;

public abstract class AdapterItem extends ViewGroup {
    public AdsSize adsSize = null;
    public AdapterItem(Context context) {
        super(context);
    }

    /**
     * Builds the view on the application context rather than on the activity itself.
     */
    public AdapterItem(Activity activity, AdsConfig adsConfig) {
        super(activity.getApplicationContext());

    }

    public AdapterItem(Context context, AdsConfig adsConfig) {
        super(context);
    }

    public ViewGroup getView() {
        return this;
    }

    public void loadAd() {

    }

    public void showAd() {

    }

    public void SetListener(AdsListener adsListener) {

    }

    /**
     * ViewGroup declares onLayout abstract, so it has to be overridden; the empty body places no
     * children.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}

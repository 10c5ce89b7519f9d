/*
 * Interstitial placeholder that is not a view: loadAd only records the auto-load flag and showAd
 * always returns false, signalling that nothing was shown.
 */
package com.google.android.gms.base.model.Items;

import android.content.Context;

import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;

public class InterstitialItem {
    public ActivityListener adsActivityListener;
    public boolean IsAutoLoad=true;
    public InterstitialItem(Context context) {

    }
    public InterstitialItem(Context context, AdsConfig adsConfig ) {

    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void loadAd(Boolean IsAutoLoad) {
        this.IsAutoLoad=IsAutoLoad;
    }
    public boolean showAd(){
        return false;
    }

    public void SetListener(AdsListener adsListener) {

    }

    public void setAdsActivityListener(AdsActivityListener adsActivityListener) {

    }
}

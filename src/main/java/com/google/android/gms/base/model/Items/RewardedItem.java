/*
 * Rewarded ad placeholder that is not a view: loadAd only stores the auto-load flag, and showAd
 * always returns false, signalling that no ad was shown.
 */
package com.google.android.gms.base.model.Items;

import android.content.Context;

import com.google.android.gms.base.listeners.ActivityListener;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;

public class RewardedItem {
    public ActivityListener adsActivityListener;
    public boolean isAutoLoad=true;
    public RewardedItem(Context context) {
    }
    public RewardedItem(Context context, AdsConfig adsConfig) {
    }

    /**
     * Unboxing the Boolean argument throws a NullPointerException when it is null.
     */
    public void loadAd(Boolean isAutoLoad){
        this.isAutoLoad=isAutoLoad;
    }
    public boolean showAd(){
        return  false;
    }

    public void SetListener(AdsListener adsListener) {

    }

    public void setAdsActivityListener(AdsActivityListener adsActivityListener) {

    }
}

/*
 * A placeholder interstitial with no behaviour beyond InterstitialItem, chosen when no network
 * supplies an interstitial.
 */
package com.google.ads.base.design;

import android.content.Context;

import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.InterstitialItem;

public class NoneInterstitialItem extends InterstitialItem {
    public NoneInterstitialItem(Context context, AdsConfig adsConfig) {
        super(context, adsConfig);
    }
}

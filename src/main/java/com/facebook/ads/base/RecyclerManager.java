package com.facebook.ads.base;

import android.app.Activity;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

public class RecyclerManager {
    private static int listCounter = 1;
    private static NativeAdsManager mNativeAdsManager;


    public static void setNativeAds(Activity activity, String HouseID, final NativeAdsManager.Listener listener) {
        // A new manager for up to 5 ads is built on the first call or when listCounter is a
        // multiple of 6: calls 1, 6, 11 and so on, one call for each of its ads. Otherwise the
        // call does nothing and the listener is not attached.
        if (mNativeAdsManager == null || listCounter % 6 == 0) {
            listCounter = 1;
            mNativeAdsManager = new NativeAdsManager(activity, HouseID, 5);
            mNativeAdsManager.loadAds();
            mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    listener.onAdsLoaded();
                }

                @Override
                public void onAdError(AdError adError) {
                    listener.onAdError(adError);
                }
            });
        }
        listCounter++;
    }

    /**
     * setNativeAds must run first. Returns null when no ad is left or the ad is invalidated.
     */
    public static NativeAd getNativeAds() {
        NativeAd nextNativeAd = mNativeAdsManager.nextNativeAd();
        if (nextNativeAd == null || nextNativeAd.isAdInvalidated()) {
            return null;
        } else
            return nextNativeAd;
    }
}

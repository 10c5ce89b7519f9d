// Stand-in for the StartApp SDK (an ad service that no registry serves): see README.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** SDK entry point. Ads fill only once init had a non-empty app id. */
public class StartAppSDK {
    private static String appId = "";

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId == null ? "" : appId;
    }

    /** The stand-in serves no personalised ads, so the consent changes nothing. */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static boolean isInitialized() {
        return !appId.isEmpty();
    }
}

// Stand-in for the StartApp SDK (an ad service that no registry serves): see README.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** SDK entry point. Ads fill only once init had a non-empty app id. */
public class StartAppSDK {
    private static String appId = "";
    private static Boolean consent;
    private static long consentTime;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId == null ? "" : appId;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        consent = enabled;
        consentTime = timestamp;
    }

    /** The consent last given, or null when none was. */
    public static Boolean getUserConsent() {
        return consent;
    }

    public static boolean isInitialized() {
        return !appId.isEmpty();
    }
}

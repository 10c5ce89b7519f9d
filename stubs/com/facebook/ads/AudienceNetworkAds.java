// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** An ad filled only once the SDK is initialised and the placement id is not empty. */
    static boolean fills(String placementId) {
        return initialized && placementId != null && !placementId.isEmpty();
    }

    static AdError noFill() {
        return new AdError(initialized ? "No fill" : "SDK not initialized");
    }
}

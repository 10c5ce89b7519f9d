/*
 * Initializes the Audience Network SDK if it is not initialized yet, turning on the SDK debugger
 * first when isDebug is true. A later call only records the flag in DEBUG.
 */
package com.facebook.ads.base;

import android.app.Application;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class FbConfig {
    private static boolean DEBUG = false;

    public static void init(Application application, String appId, boolean isDebug) {
        DEBUG = isDebug;
        if (!AudienceNetworkAds.isInitialized(application)) {

            if (DEBUG)
                AdSettings.turnOnSDKDebugger(application);
            AudienceNetworkInitializeHelper.initialize(application);
        }
    }
}

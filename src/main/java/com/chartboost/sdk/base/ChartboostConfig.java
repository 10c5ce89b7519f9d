/*
 * Holds the Chartboost app id and signature that both ad wrappers read, and sets global SDK
 * options; init must run before either wrapper is built.
 */
package com.chartboost.sdk.base;

import android.app.Application;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

public class ChartboostConfig {
    protected static String AppID;
    protected static String AppSignature;

    // ids is expected as "appId;appSignature"
    public static void init(Application application, String ids){
        if (!ids.isEmpty()  && ids.contains(";")) {
            // For "a;b", AppID becomes "a" and AppSignature "b"; without a ';' both keep their
            // earlier values.
            String[] keys = ids.split(";");
            AppID = keys[0];
            AppSignature = keys[1];
        }
        Chartboost.setActivityCallbacks(false);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
    }
}

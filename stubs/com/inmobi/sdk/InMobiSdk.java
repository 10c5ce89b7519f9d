// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.sdk;

import android.content.Context;

/** SDK entry point. Ads fill only once init had a non-empty account id. */
public class InMobiSdk {
    public enum LogLevel { DEBUG }

    private static Context appContext;
    private static String accountId = "";

    public static void init(Context context, String accountId) {
        appContext = context.getApplicationContext();
        InMobiSdk.accountId = accountId == null ? "" : accountId;
    }

    /** The stand-in logs nothing, so the level changes nothing. */
    public static void setLogLevel(LogLevel level) {
    }

    public static boolean isInitialized() {
        return !accountId.isEmpty();
    }

    /** The application context that init had; NetworkUtils reads the network state through it. */
    public static Context getContext() {
        return appContext;
    }
}

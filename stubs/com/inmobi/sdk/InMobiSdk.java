// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.sdk;

import android.content.Context;

/** SDK entry point. Ads fill only once init had a non-empty account id. */
public class InMobiSdk {
    public enum LogLevel { NONE, ERROR, DEBUG }

    private static Context appContext;
    private static String accountId = "";
    private static LogLevel logLevel = LogLevel.NONE;

    public static void init(Context context, String accountId) {
        appContext = context.getApplicationContext();
        InMobiSdk.accountId = accountId == null ? "" : accountId;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static boolean isInitialized() {
        return !accountId.isEmpty();
    }

    public static Context getContext() {
        return appContext;
    }
}

/*
 * Holds app-wide ad settings: init keeps the Application and starts Fresco and the InMobi SDK with
 * the app key, and SetDebug records a debug flag.
 */
package com.inmobi.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.inmobi.sdk.InMobiSdk;

public class InMobiConfig {
    public static Application application = null;
    public static Boolean DEBUG = false;

    public static void init(Application application, String appKey) {
        InMobiConfig.application = application;
        // Fresco is started before the SDK.
        Fresco.initialize(InMobiConfig.application);
        InMobiSdk.init(application, appKey);
    }

    public static void SetDebug(boolean debug) {
        InMobiConfig.DEBUG = debug;
        // Passing false clears the flag but leaves the SDK log level as it was.
        if (DEBUG)
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
    }
}

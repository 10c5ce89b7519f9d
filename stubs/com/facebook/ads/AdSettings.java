// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    private static boolean debugger;

    public static void turnOnSDKDebugger(Context context) {
        debugger = true;
    }

    public static boolean isSDKDebuggerOn() {
        return debugger;
    }
}

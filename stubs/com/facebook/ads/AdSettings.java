// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    /** The stand-in logs nothing, so debugging changes nothing. */
    public static void turnOnSDKDebugger(Context context) {
    }
}

// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.utilities.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.inmobi.sdk.InMobiSdk;

public class NetworkUtils {
    /** The ConnectivityManager type of the active network (1 is Wi-Fi), or -1 when there is none. */
    public static int getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) InMobiSdk.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}

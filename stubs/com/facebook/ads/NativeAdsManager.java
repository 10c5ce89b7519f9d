// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads up to the requested number of native ads for one placement. loadAds() fills on the main
 * thread when the SDK is initialised and the placement id is not empty; nextNativeAd() hands them
 * out in turn and null once none is left.
 */
public class NativeAdsManager {
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean filled = AudienceNetworkAds.fills(placementId);
            if (filled) {
                for (int i = 0; i < count; i++) ads.add(new NativeAd());
            }
            if (listener == null) return;
            if (filled) listener.onAdsLoaded();
            else listener.onAdError(AudienceNetworkAds.noFill());
        });
    }

    public NativeAd nextNativeAd() {
        return next < ads.size() ? ads.get(next++) : null;
    }
}

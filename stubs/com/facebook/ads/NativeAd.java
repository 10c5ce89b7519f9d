// Stand-in for the Audience Network SDK (an ad service whose served builds cannot run on the JVM): see README.
package com.facebook.ads;

import android.content.Context;

/** A native ad handed out by NativeAdsManager; destroy() invalidates it. */
public class NativeAd implements Ad {
    private final String placementId;
    private boolean invalidated;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        invalidated = true;
    }
}

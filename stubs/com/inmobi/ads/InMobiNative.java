// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

/** A native ad. load() fills on the main thread (received, then load succeeded) or fails. */
public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;
    private boolean ready;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    /** The stand-in's native ads hold no video, so this listener is never called. */
    public void setVideoEventListener(VideoEventListener videoEventListener) {
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        InMobiAdRequestStatus.load(placementId, status -> {
            ready = status.filled();
            if (ready) {
                listener.onAdReceived(this);
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, status);
            }
        });
    }
}

// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

/** Native video events; every callback is a no-op until overridden. */
public abstract class VideoEventListener {
    public void onVideoCompleted(InMobiNative ad) {
    }

    public void onVideoSkipped(InMobiNative ad) {
    }

    public void onAudioStateChanged(InMobiNative ad, boolean muted) {
    }
}

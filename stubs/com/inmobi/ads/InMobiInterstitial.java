// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A full-screen (or rewarded) ad. load() fills on the main thread (received, then load succeeded)
 * or fails with the request status; show() of a ready ad plays it through (will display,
 * displayed, rewards unlocked, dismissed) and uses it up.
 */
public class InMobiInterstitial {
    private final long placementId;
    private InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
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

    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        listener.onAdWillDisplay(this);
        listener.onAdDisplayed(this);
        Map<Object, Object> rewards = new HashMap<>();
        rewards.put("reward", 1);
        listener.onRewardsUnlocked(this, rewards);
        listener.onAdDismissed(this);
    }
}

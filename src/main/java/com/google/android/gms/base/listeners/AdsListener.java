/*
 * Base class for ad event callbacks in which every method is an empty no-op, so a subclass
 * overrides only the events it needs.
 */
package com.google.android.gms.base.listeners;

public class AdsListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onLoadNextAds() {
    }

    /**
     * The reward arrives as an untyped Object, so the caller must cast it.
     */
    public void onRewarded(Object object) {
    }

    public void onAdImpression() {
    }

    public void onVideoStarted() {
    }

    public void onVideoCompleted() {
    }
}

// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads;

/** Ad events; every callback is a no-op until overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}

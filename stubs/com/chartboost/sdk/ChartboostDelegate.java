// Stand-in for the Chartboost SDK (an ad service that no registry serves): see README.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** SDK events; every callback is a no-op until overridden, and interstitials may display. */
public abstract class ChartboostDelegate {
    public boolean shouldDisplayInterstitial(String location) {
        return true;
    }

    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    }

    public void willDisplayInterstitial(String location) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCloseInterstitial(String location) {
    }
}

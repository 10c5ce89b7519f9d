// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** A publisher banner: an AdView that takes its sizes as a list and loads publisher requests. */
public class PublisherAdView extends AdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    /** Like setAdSize, the sizes change nothing. */
    public void setAdSizes(AdSize... adSizes) {
    }

    public void loadAd(PublisherAdRequest request) {
        loadAd(new AdRequest.Builder().build());
    }
}

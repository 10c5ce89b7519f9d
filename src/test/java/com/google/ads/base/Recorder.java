/*
 * Test listener that appends one fixed word per ad callback to a public list, in call order, so a
 * test can check the exact sequence of events with one list comparison; callback arguments are
 * ignored.
 */
package com.google.ads.base;

import com.google.android.gms.base.listeners.AdsListener;

import java.util.ArrayList;
import java.util.List;

/** The caller's listener: records every event it hears, in order. */
public class Recorder extends AdsListener {
    public final List<String> events = new ArrayList<>();

    @Override public void onAdLoaded() { events.add("loaded"); }
    /**
     * The error code is dropped, so tests see only that a load failed.
     */
    @Override public void onAdFailedToLoad(int errorCode) { events.add("failed"); }
    @Override public void onAdOpened() { events.add("opened"); }
    @Override public void onAdLeftApplication() { events.add("left"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onLoadNextAds() { events.add("next"); }
    @Override public void onRewarded(Object object) { events.add("rewarded"); }
    @Override public void onAdImpression() { events.add("impression"); }
    @Override public void onVideoStarted() { events.add("started"); }
    @Override public void onVideoCompleted() { events.add("completed"); }
}

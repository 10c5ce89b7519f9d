package com.google.android.gms.base.listeners;

/**
 * Host activity lifecycle callbacks that an ad item can register with an AdsActivityListener.
 * All callbacks are no-ops, so items override only the events they need.
 */
public class ActivityListener {
    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void finish() {
    }

    public void onBackPressed() {
    }
}

/*
 * Passes the host activity's lifecycle calls on to at most one ActivityListener, which is
 * registered through setActivityListener. Each forwarding method does nothing while no listener is
 * set, so calls made before registration are dropped rather than queued.
 */
package com.google.android.gms.base.listeners;

import android.app.Activity;
import android.content.Context;

public class AdsActivityListener {

    private Context context;
    private ActivityListener activityListener;

    /**
     * The constructor accepts only an Activity, though the value is stored as a Context.
     */
    public AdsActivityListener(Activity context) {
        this.context = context;
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off, because every method
     * checks for null.
     */
    public void setActivityListener(ActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    /**
     * The host activity calls these from its own lifecycle methods; each reaches the registered
     * listener, if any.
     */
    public void onStart() {
        if (activityListener != null) activityListener.onStart();
    }

    public void onRestart() {
        if (activityListener != null) activityListener.onRestart();
    }

    public void onResume() {
        if (activityListener != null) activityListener.onResume();
    }

    public void onPause() {
        if (activityListener != null) activityListener.onPause();
    }

    public void onStop() {
        if (activityListener != null) activityListener.onStop();
    }

    public void onDestroy() {
        if (activityListener != null) activityListener.onDestroy();
    }

    public void onBackPressed() {
        if (activityListener != null) activityListener.onBackPressed();
    }

    /**
     * Only notifies the listener; this method does not finish the activity itself.
     */
    public void finish() {
        if (activityListener != null) activityListener.finish();
    }

}

package com.google.android.gms.base.listeners;

import android.app.Activity;
import android.content.Context;

/**
 * The constructor accepts only an Activity, which is then stored as a Context.
 */
public class AdsActivityListener {

    private Context context;
    private ActivityListener activityListener;

    public AdsActivityListener(Activity context) {
        this.context = context;
    }

    /**
     * Replaces any earlier listener; null is accepted.
     */
    public void setActivityListener(ActivityListener activityListener) {
        this.activityListener = activityListener;
    }

}

/*
 * Empty default callbacks for refresh results, toast messages and video status strings.
 */
package com.google.android.gms.base.listeners;

public class CustomAdsResponseListener {
    public void refresh(boolean isNext) {
    }

    public void toastMessage(String msg) {
    }

    public void videoStatus(String status) {
    }
}

/*
 * Per-network click record; lastTime is in epoch milliseconds.
 */
package com.google.android.gms.base.model;

public class CounterModel {

    public int clickCount = 0;
    public long timeCounter = 0;
    public long lastTime = 0;
    public String AdsNetworks = "";
    public String adsClass = "";
}

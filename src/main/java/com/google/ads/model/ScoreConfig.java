/*
 * CounterModel subclass that adds a level, default 0, and a message, default empty.
 */
package com.google.ads.model;

import com.google.android.gms.base.model.CounterModel;

public class ScoreConfig extends CounterModel {
    public int level=0;
    public String Message="";
}

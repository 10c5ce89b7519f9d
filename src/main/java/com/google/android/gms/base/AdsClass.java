/*
 * Lists four ad kinds: List, Interstitial, Reward and Banner.
 */
package com.google.android.gms.base;

public enum AdsClass
{

    List,
    Interstitial,
    Reward,
    Banner;

}

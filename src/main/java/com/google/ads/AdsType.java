/*
 * Names the ad formats: native, rewarded, interstitial, banner and list.
 */
package com.google.ads;

public enum AdsType {
    Native, Rewarded, Interstitial, Banner, List
}

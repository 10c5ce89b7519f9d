// Stand-in for the Google Mobile Ads SDK (an ad service that no registry serves): see README.
package com.google.android.gms.ads.reward;

/** The reward that a watched video gives. */
public class RewardItem {
}

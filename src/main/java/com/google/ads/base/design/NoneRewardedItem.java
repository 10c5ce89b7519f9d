/*
 * A placeholder rewarded item that adds nothing to RewardedItem and only passes the context and
 * configuration to it.
 */
package com.google.ads.base.design;

import android.content.Context;

import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.Items.RewardedItem;

public class NoneRewardedItem extends RewardedItem {

    public NoneRewardedItem(Context context, AdsConfig adsConfig) {
        super(context, adsConfig);
    }
}

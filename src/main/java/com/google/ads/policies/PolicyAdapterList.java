/*
 * Policy for ads placed inside lists. The constructor picks the Google network and turns on active
 * and saving. SetConfig applies the auto banner size, runs the base config, turns saving off and
 * copies the per-item ad count.
 */
package com.google.ads.policies;

import com.google.ads.AdsPolicy;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.permission.AdsNetworks;

public class PolicyAdapterList extends AdsPolicy {
    public static String _TAG="PolicyAdapterList";

    /**
     * Holds 11 until SetConfig copies the configured value.
     */
    public int AdsCountPerItem=11;
    public PolicyAdapterList()
    {
        this.adsNetworks= AdsNetworks.GOOGLE;
        setActive(true);
        setSaving(true);

        setParentTag(_TAG);
    }

    @Override
    public void SetConfig(ConfigObject configObject) {
        setAdsSize(AdsSize.BANNER_AUTO);
        super.SetConfig(configObject);
        // Runs after the base call, so saving ends false whatever the base set.
        setSaving(false);
        this.AdsCountPerItem=configObject.AdsCountPerItem;
    }

}

/*
 * Google interstitial policy that starts active and saving with its own tag. SetConfig applies the
 * base config, then forces saving back on.
 */
package com.google.ads.policies;

import com.google.ads.AdsPolicy;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.permission.AdsNetworks;

public class PolicyInterstitial extends AdsPolicy {
    public static String _TAG="PolicyInterstitial";
    public PolicyInterstitial(){
        this.adsNetworks= AdsNetworks.GOOGLE;
        setActive(true);
        setSaving(true);
        setParentTag(_TAG);
    }

    @Override
    public void SetConfig(ConfigObject configObject) {
        super.SetConfig(configObject);
        // Placed after the base call so the config cannot leave saving off.
        setSaving(true);
    }
}

/*
 * Holds the ad settings for one placement: whether it is on, which network serves it, and the
 * config used for that network. SetConfig reads a config entry and builds either a RandomPolicy
 * that rotates among networks or a single AdsConfig for one named network. Both receive a listener
 * that stores counters in StorageData under keys prefixed with ParentTag, and both receive the
 * current country code. isActive also requires AdsManager's global flag.
 */
package com.google.ads;

import com.google.ads.data.StorageData;
import com.google.android.gms.base.config.AdsObject;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.listeners.AdsConfigListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.CounterModel;
import com.google.android.gms.base.permission.AdsNetworks;

public class AdsPolicy {
    private String ParentTag = "AdsPolicy";
    private boolean Active;
    /**
     * Starts as RANDOM, and SetConfig replaces it only on a name match, so an unknown or null
     * network name keeps the previous value.
     */
    public AdsNetworks adsNetworks = AdsNetworks.RANDOM;
    private RandomPolicy randomPolicy = null;
    private AdsConfig singleAdsConfig;
    private String CountryID = "";

    /**
     * Only handed to RandomPolicy inside SetConfig, so setSaving must be called before SetConfig
     * to have any effect.
     */
    private boolean isSaving = false;

    public AdsPolicy() {
        setCountryID(AdsManager.getCountryCode());
    }

    public boolean isActive() {
        if (AdsManager.isGlobalAdsActive())
            return Active;
        return false;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    /**
     * A repeated call keeps adsNetworks from the earlier call when the new name matches nothing.
     * In single mode, a config built earlier is also kept when no CnfAd entry matches.
     */
    public void SetConfig(ConfigObject obj) {
        setActive(obj.Active);

        if (obj.AdsNetworks != null)
            for (AdsNetworks net : AdsNetworks.values()) {
                if (net.toString().toLowerCase().equalsIgnoreCase(obj.AdsNetworks.toLowerCase())) {
                    adsNetworks = net;
                    break;
                }
            }
        if (adsNetworks == AdsNetworks.RANDOM) {
            randomPolicy = new RandomPolicy(obj, isSaving, ParentTag, adsConfigListener);
            randomPolicy.SetCountryID(CountryID);
        } else {
            SinglePolicy(obj);
            singleAdsConfig.setAdsNetworks(adsNetworks.toString());
            singleAdsConfig.setAdsConfigListener(adsConfigListener);
            singleAdsConfig.setCountryID(CountryID);
        }
    }

    /**
     * Takes the first CnfAd entry whose network name matches, ignoring case. With no match and no
     * earlier config, an empty AdsObject yields a placeholder, so the setters after this call
     * never see null.
     */
    private void SinglePolicy(ConfigObject obj) {
        for (AdsObject objAds : obj.CnfAd) {
            if (objAds.AdsNetworks.toLowerCase().equalsIgnoreCase(adsNetworks.toString().toLowerCase())) {
                singleAdsConfig = new AdsConfig(objAds, adsConfigListener);
                break;
            }
        }
        if (singleAdsConfig == null)
            singleAdsConfig = new AdsConfig(new AdsObject(), adsConfigListener);
    }

    public AdsConfig getAdsConfig() {
        // In RANDOM mode each call asks the RandomPolicy for a fresh pick, so successive calls can
        // return different networks' configs; SetConfig must have run first.
        if (adsNetworks == AdsNetworks.RANDOM) return randomPolicy.getConfigType();
        else return singleAdsConfig;
    }

    public void setAdsSize(AdsSize adsSize) {
        if (singleAdsConfig != null)
            singleAdsConfig.setAdsSize(adsSize);
    }

    public RandomPolicy getRandomPolicy() {
        return randomPolicy;
    }

    public void setSaving(boolean isSave) {
        isSaving = isSave;
    }

    /**
     * Appends rather than replaces, so two calls concatenate both tags; it must run before
     * SetConfig, because RandomPolicy copies the tag there.
     */
    public void setParentTag(String tag) {
        this.ParentTag += tag;
    }

    private AdsConfigListener adsConfigListener = new AdsConfigListener() {
        @Override
        public CounterModel onGetCache(String tag) {
            return getConfigCache(tag);
        }

        @Override
        public Boolean onSetCache(String tag, CounterModel counterModel) {
            return setConfigCache(tag, counterModel);
        }
    };

    public CounterModel getConfigCache(String tag) {
        // The key joins ParentTag and the tag, which keeps the counters of placements with
        // different parent tags apart.
        return StorageData.GetAdsConfig(ParentTag + tag);
    }

    public boolean setConfigCache(String tag, CounterModel counterModel) {
        StorageData.SaveAdsConfig(ParentTag + tag, counterModel);
        return true;
    }

    /**
     * Also runs from the constructor before any config exists, where neither branch finds anything
     * to update.
     */
    public void setCountryID(String countryID) {
        CountryID = countryID;
        if (adsNetworks == AdsNetworks.RANDOM && randomPolicy != null)
            randomPolicy.SetCountryID(countryID);
        else if (singleAdsConfig != null)
            singleAdsConfig.setCountryID(countryID);
    }
}

/*
 * Turns an AdsObject into ad settings: the constructor maps its size string to an AdsSize and
 * converts each MultiAds entry into an AdsAuthorityConfig. getAdsID first picks the config for the
 * current country, then returns one of its IDs either randomly or in rotation. isActive and
 * onClick share a per-network click record, stored and read through the listener's cache, to hold
 * ads back after MaxClick clicks.
 */
package com.google.android.gms.base.model;

import com.google.android.gms.base.config.AdsObject;
import com.google.android.gms.base.listeners.AdsConfigListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class AdsConfig {

    private AdsSize adsSize = AdsSize.BANNER_AUTO;
    private AdsAuthorityConfig authorityConfig = new AdsAuthorityConfig();
    private ArrayList<AdsAuthorityConfig> MultiConfig = new ArrayList<AdsAuthorityConfig>();
    private String CountryID = "";
    private String AdsNetworks = "";
    private AdsObject adsObject;
    public int BackgroundColor = -99;
    public String Categories = "";
    public String PostBackData = "";
    private AdsConfigListener adsConfigListener;

    public AdsConfig(AdsObject adsObject, AdsConfigListener adsConfigListener) {
        this.adsObject = adsObject;
        this.adsConfigListener = adsConfigListener;

        // Names are compared case-insensitively; if none matches, the BANNER_AUTO default stays.
        for (AdsSize adsSize : AdsSize.values()) {
            if (this.adsObject.AdsSize.toLowerCase().equalsIgnoreCase(adsSize.toString().toLowerCase())) {
                this.setAdsSize(adsSize);
                break;
            }
        }

        ArrayList<AdsAuthorityConfig> adsAuthorityConfigs = new ArrayList<AdsAuthorityConfig>();
        for (AdsObject.SubObject obj : this.adsObject.MultiAds) {
            AdsAuthorityConfig adsAuthorityConfig = new AdsAuthorityConfig();
            // Splits on commas only, with no trimming: "US,CA" gives {"US","CA"}, but "US, CA"
            // gives {"US"," CA"}.
            adsAuthorityConfig.setActiveCountry(obj.ActiveCountry.split(","));
            adsAuthorityConfig.setPassiveCountry(obj.PassiveCountry.split(","));
            adsAuthorityConfig.setAdsIDList(obj.IDList);
            adsAuthorityConfigs.add(adsAuthorityConfig);

        }
        // One entry becomes the fixed config, several go to MultiConfig, and none leaves the
        // default empty config, for which getAdsID returns "".
        this.setConfig(adsAuthorityConfigs);

    }

    public AdsSize getAdsSize() {
        return adsSize;
    }

    public void setAdsSize(AdsSize adsSize) {
        this.adsSize = adsSize;
    }

    /**
     * Next index for rotating selection; it only ever grows and is shared by all calls to
     * getAdsID(false).
     */
    private int adsIDCounter = 0;

    /**
     * Refreshes the country choice, then picks a uniformly random ID when there are several; any
     * exception is turned into "".
     */
    public String getAdsID() {
        this.getMultiConfig();
        try
        {
            if (this.authorityConfig.adsIDList.size() > 1) {
                return this.authorityConfig.adsIDList.get(new Random().nextInt(this.authorityConfig.adsIDList.size()));
            } else if (this.authorityConfig.adsIDList.size() == 1) {
                return this.authorityConfig.adsIDList.get(0);
            } else
                return "";
        }catch (Exception e){
            return "";
        }
    }

    public String getAdsID(boolean IsRandom) {
        if (IsRandom) {
            return this.getAdsID();
        } else {
            this.getMultiConfig();
            try {
                if (this.authorityConfig.adsIDList.size() > 1) {
                    // Rotation by remainder: with 3 IDs and a counter of 4, index 1 is returned
                    // and the counter becomes 5.
                    String id = this.authorityConfig.adsIDList.get(adsIDCounter % this.authorityConfig.adsIDList.size());
                    adsIDCounter++;
                    return id;
                } else if (this.authorityConfig.adsIDList.size() == 1) {
                    return this.authorityConfig.adsIDList.get(0);
                } else
                    return "";
            }catch (Exception e) {
                return "";
            }
        }
    }

    public void setCountryID(String CountryID) {
        this.CountryID = CountryID;
    }

    /**
     * A single entry replaces authorityConfig at once; with several, authorityConfig keeps its old
     * value until getMultiConfig runs.
     */
    public void setConfig(ArrayList<AdsAuthorityConfig> adsAuthorityConfigs) {
        if (adsAuthorityConfigs.size() > 1) {
            this.MultiConfig = adsAuthorityConfigs;
        } else if (adsAuthorityConfigs.size() == 1) {
            this.authorityConfig = adsAuthorityConfigs.get(0);
        }
    }

    /**
     * Scans every entry without stopping, so the last entry whose country check passes wins; if
     * none passes, the earlier selection stays. An empty CountryID passes every entry, so the last
     * one is chosen.
     */
    private void getMultiConfig() {
        for (int i = 0; i < this.MultiConfig.size(); i++) {
            if (this.MultiConfig.get(i).IsCountryActive(this.CountryID)) {
                this.authorityConfig = this.MultiConfig.get(i);
            }
        }
    }

    public void setAdsNetworks(String AdsNetworks) {
        this.AdsNetworks = AdsNetworks;
    }

    public void setAdsConfigListener(AdsConfigListener adsConfigListener) {
        this.adsConfigListener = adsConfigListener;
    }

    /**
     * With click limiting off, this always returns true. Otherwise, below MaxClick the ad is
     * active only once MinTime ms have passed since the last click; at the limit it stays inactive
     * until ResetClick ms after the last click, after which the record is zeroed, saved, and true
     * is returned. Example: MaxClick 3, count 3, ResetClick 60000, last click 10 s ago gives
     * false.
     */
    public boolean isActive() {
        if (!this.adsObject.ClickActive) {
            return true;
        } else {
            // Without a listener the zeroed record is used, so the result is true whenever MinTime
            // is below the current time.
            CounterModel counterModel = new CounterModel();
            if (adsConfigListener != null) {
                counterModel = adsConfigListener.onGetCache(this.AdsNetworks);
            }
            boolean isActive = true;
            if (counterModel.clickCount < this.adsObject.MaxClick) {
                isActive = this.adsObject.MinTime + counterModel.lastTime < Calendar.getInstance().getTimeInMillis();
            } else if (this.adsObject.ResetClick + counterModel.lastTime > Calendar.getInstance().getTimeInMillis()) {
                isActive = false;
            } else {
                counterModel.clickCount = 0;
                counterModel.lastTime = 0;
                if (adsConfigListener != null) {
                    adsConfigListener.onSetCache(this.AdsNetworks, counterModel);
                }
            }
            return isActive;
        }
    }

    /**
     * Only counts clicks when a listener is set; the record from onGetCache is used without a null
     * check, so the listener must return one.
     */
    public void onClick() {
        if (!this.adsObject.ClickActive) {
            return;
        } else {
            if (adsConfigListener != null) {
                CounterModel counterModel = adsConfigListener.onGetCache(this.AdsNetworks);
                counterModel.clickCount++;
                counterModel.lastTime = Calendar.getInstance().getTimeInMillis();
                counterModel.AdsNetworks = this.AdsNetworks;
                adsConfigListener.onSetCache(this.AdsNetworks, counterModel);
            }
        }
    }
}

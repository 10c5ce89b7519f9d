/*
 * Data holder for a list of ConfigObject entries, an active flag, score settings, auto-ad settings
 * and a custom key.
 */
package com.google.ads.model;

import com.google.android.gms.base.config.ConfigObject;

import java.util.ArrayList;
import java.util.List;

public class MainConfig {
    public List<ConfigObject> CnfList = new ArrayList<>();
    public Boolean Active = true;
    /**
     * Starts null, unlike CnfList, so readers must check before use.
     */
    public List<ScoreConfig> ScoreConfigs=null;

    public AutoAdConf AutoFullAds=null;

    public String CustomKey;
}

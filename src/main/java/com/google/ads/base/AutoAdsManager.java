/*
 * Keeps the automatic-ad configuration, replacing a null one with a new AutoAdConf and saving it
 * through StorageData before storing it.
 */
package com.google.ads.base;

import com.google.ads.data.StorageData;
import com.google.ads.model.AutoAdConf;

public class AutoAdsManager {

    private AutoAdConf data = null;

    public void setConfig(AutoAdConf data) {
        if (data == null) data = new AutoAdConf();

        StorageData.SaveAutoAds(data);
        this.data = data;
    }

}

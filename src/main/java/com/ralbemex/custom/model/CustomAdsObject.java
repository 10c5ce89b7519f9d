package com.ralbemex.custom.model;

import java.util.List;

public class CustomAdsObject {
    public List<AppInfoAd> mobileApps;
    public String mobileAppsUrl = null;
    public boolean isTokenAppsUrl = false;
}

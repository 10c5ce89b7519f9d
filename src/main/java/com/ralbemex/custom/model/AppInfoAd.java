package com.ralbemex.custom.model;

import com.ralbemex.custom.model.enums.CustomAdType;

public class AppInfoAd {
    public int level = 1;
    public String AppPackageID;
    public String AppTitle;
    public String AppDesc;
    public String ImageURL;
    public String FullImageURL;
    public String AppInstallURL;
    public CustomAdType adType = CustomAdType.DEFAULT;
    public String BtnName;
    public int BackgroundColor = -99;
    public Boolean IsExternal = false;
}

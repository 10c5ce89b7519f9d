package com.ralbemex.custom.server;

public class AdsServer {

    public static String GetAds(String PackageName) {
        return "";
    }
}

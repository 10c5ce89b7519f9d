/*
 * Plain data holder whose field initializers supply its defaults; StorageData saves it under a
 * fixed key.
 */
package com.google.ads.model;

public class AutoAdConf {
    public boolean isRandom = true;
    public int isTimer = 4;
    public int AutoFullAds = 0;
    public long lastOpenTime = 0;
}

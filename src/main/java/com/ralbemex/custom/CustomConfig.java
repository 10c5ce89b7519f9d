/*
 * Holds process-wide state for the custom ads: the application, the ad data given to setData, a
 * language code and a rotation counter. setData caches the ad object and sums each listed app's
 * level into TotalCount. getApp uses TotalCount and Counter to rotate through the apps in
 * proportion to their levels, or, when no apps are listed, asks AdsServer for a single ad. init
 * must run first so that the downloader and utility library have the application, and setData
 * decides whether any ad view gets created.
 */
package com.ralbemex.custom;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbemex.custom.model.AppInfoAd;
import com.ralbemex.custom.model.CustomAdsObject;
import com.ralbemex.custom.server.AdsServer;
import com.ralbemex.custom.utility.Encryption;

import java.lang.reflect.Type;

public class CustomConfig {

    private static CustomAdsObject customAdsObject;
    public static Application mainApp;
    private static String mainApplicationId;
    public static String Language = "TR";

    private static int Counter;
    private static int TotalCount;

    /**
     * Sets up PRDownloader with a default builder config and the utility library with the
     * application; run once before any download or utility call.
     */
    public static void init(Application mainApp, String log) {
        CustomConfig.mainApp = mainApp;
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .build();
        PRDownloader.initialize(CustomConfig.mainApp.getApplicationContext(), config);
        Utils.init(CustomConfig.mainApp);
    }

    public static void setData(CustomAdsObject customAdsObject) {
        CustomConfig.customAdsObject = customAdsObject;
        // Reset before summing, so repeated setData calls do not add to the old total.
        TotalCount = 0;
        if (IsActive()) {
            for (AppInfoAd appInfoAd : CustomConfig.customAdsObject.mobileApps) {
                // Example: apps with levels 1, 2 and 3 give TotalCount 6.
                TotalCount += appInfoAd.level;
            }
        }
    }

    public static boolean IsActive() {
        return customAdsObject != null && customAdsObject.mobileApps != null && customAdsObject.mobileApps.size() > 0;
    }

    public static AppInfoAd getApp() {

        AppInfoAd appInfoAd = null;
        if (IsActive()) {
            int levelSum = 0;
            switch (customAdsObject.mobileApps.size()) {
                // With levels 1, 2, 3 and TotalCount 6, target cycles 1 to 6: target 1 picks the
                // first app, 2 and 3 the second, 4 to 6 the third, so each app gets its level out
                // of every 6 picks. TotalCount must be positive, or the modulo throws.
                default:
                    // Weighted pick: first app whose cumulative level reaches the target
                    int target = Counter % TotalCount + 1;
                    for (AppInfoAd item : customAdsObject.mobileApps) {
                        levelSum += item.level;
                        if (target <= levelSum) {
                            appInfoAd = item;
                            break;
                        }
                    }
                    break;
                // A single app is returned directly without the weighted arithmetic.
                case 1:
                    appInfoAd = customAdsObject.mobileApps.get(0);
                    break;

            }
            // The counter advances on every active call, including the single-app case.
            Counter++;
        } else if (getServerKey() != null && !getServerKey().isEmpty() && getServerKey().length() > 5) {
            appInfoAd = getServerAd();
        }
        return appInfoAd;
    }

    private static AppInfoAd getServerAd() {
        AppInfoAd appInfoAd = null;
        try {

            // The response is the JSON of one AppInfoAd, possibly encrypted.
            String item = AdsServer.GetAds(Language);
            try {

                // customAdsObject is non-null here because getServerKey returned a value. If
                // decryption throws, item keeps the raw response, and that is parsed instead.
                if (customAdsObject.isTokenAppsUrl) {
                    item = Encryption.decrypt(item);
                }
            } catch (Exception ignored) {

            }

            Type type = new TypeToken<AppInfoAd>() {
            }.getType();

            // Any failure in fetching or parsing leaves the result null, so the caller builds no
            // inner view.
            appInfoAd = new Gson().fromJson(item, type);

        } catch (Exception ignored) {

        }

        return appInfoAd;
    }

    public static String getMainApplicationId() {
        return mainApplicationId;
    }

    public static void setMainApplicationId(String mainApplicationId) {
        CustomConfig.mainApplicationId = mainApplicationId;
    }

    public static String getServerKey() {
        // Returns null when no ad data is set or the URL is empty; mobileAppsUrl must be non-null
        // once an object is set, since isEmpty is called on it.
        if (customAdsObject == null || customAdsObject.mobileAppsUrl.isEmpty()) return null;
        return customAdsObject.mobileAppsUrl;
    }
}

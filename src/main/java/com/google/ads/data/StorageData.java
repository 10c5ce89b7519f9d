/*
 * Persists ad settings through the Hawk key-value store. Every save and load goes through GetTag,
 * which puts StorageData in front of the key, so ScoreActivity is stored as
 * StorageDataScoreActivity. Loads never return null: a missing entry or any store exception gives
 * a new default object. Save exceptions are caught, and the caller gets no signal.
 */
package com.google.ads.data;

import com.google.ads.model.AutoAdConf;
import com.google.ads.model.ScoreConfig;
import com.google.android.gms.base.model.CounterModel;
import com.orhanobut.hawk.Hawk;

public class StorageData {
    private static String autoAdsManagerKey = "AutoAdsManager";
    private static String scoreActivityKey = "ScoreActivity";

    public static void SaveAutoAds(AutoAdConf data) {
        try {
            Hawk.put(GetTag(autoAdsManagerKey), data);
        } catch (Exception ignore) {
        }
    }
    public static void SaveScore(ScoreConfig data) {
        try {
            Hawk.put(GetTag(scoreActivityKey), data);
        } catch (Exception ignore) {
        }
    }
    public static ScoreConfig GetScore()
    {
        ScoreConfig data =null;
        try {
            data = Hawk.get(GetTag(scoreActivityKey));
        } catch (Exception ignore) {
        }
        if(data ==null)
            data = new ScoreConfig();
        return data;
    }
    /**
     * Caller keys share the prefixed namespace with the fixed keys, so passing ScoreActivity reads
     * and writes the same entry as SaveScore and GetScore.
     */
    public static void SaveAdsConfig(String key,CounterModel counterModel)
    {
        try {
            Hawk.put(GetTag(key), counterModel);
        } catch (Exception ignore) {
        }
    }
    public static CounterModel GetAdsConfig(String key)
    {
        CounterModel data =null;
        try {
            data = Hawk.get(GetTag(key));
        } catch (Exception ignore) {
        }
        if(data ==null)
            data = new CounterModel();
        return data;
    }
    private static String GetTag(String value)
    {
        return "StorageData"+value;
    }
}

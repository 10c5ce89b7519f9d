/*
 * Holds process-wide ad settings. These are static policies for the list, interstitial, rewarded
 * and banner slots, a name-keyed map of extra policies, the device's language and country codes,
 * and a global on/off flag. The constructor sets up the utility context and Hawk storage. The key
 * setters must run before build, which hands each key to its network SDK config, reads the system
 * locale and pushes the debug flags. SaveConfig later decrypts a JSON config, routes each entry to
 * a fixed policy or to the dynamic map, and passes the custom-ad block on. Policies consult
 * isGlobalAdsActive before reporting themselves active.
 */
package com.google.ads;

import android.app.Application;
import android.content.res.Resources;
import android.support.v4.os.ConfigurationCompat;

import com.blankj.utilcode.util.Utils;
import com.chartboost.sdk.base.ChartboostConfig;
import com.facebook.ads.base.FbConfig;
import com.google.ads.base.AutoAdsManager;
import com.google.ads.data.StorageData;
import com.google.ads.model.MainConfig;
import com.google.ads.model.ScoreConfig;
import com.google.ads.policies.PolicyAdapterList;
import com.google.ads.policies.PolicyBanner;
import com.google.ads.policies.PolicyInterstitial;
import com.google.ads.policies.PolicyRewarded;
import com.google.ads.utils.FastEncryption;
import com.google.android.gms.ads.modern.google.GoogleConfig;
import com.google.android.gms.base.AdsClass;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.permission.PermissionPolicy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inmobi.base.InMobiConfig;
import com.orhanobut.hawk.Hawk;
import com.ralbemex.custom.CustomConfig;
import com.ralbemex.custom.model.CustomAdsObject;
import com.startapp.base.StartappConfig;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdsManager {
    /**
     * Extra policies built from config entries that match none of the four fixed names, keyed by
     * the lowercased entry name; getDynamicConfig and setCountryCode read it.
     */
    private static Map<String, Object> dynamicList = new HashMap<>();
    public static PolicyAdapterList AdapterListType = new PolicyAdapterList();
    public static PolicyInterstitial InterstitialType = new PolicyInterstitial();
    public static PolicyRewarded RewardedType = new PolicyRewarded();
    public static PolicyBanner BannerType = new PolicyBanner();
    public static PolicyInterstitial ScoreType = new PolicyInterstitial();

    public static PermissionPolicy permissionPolicy = new PermissionPolicy();
    /**
     * Static flag that build passes to one SDK at init and that setMainConfigs pushes to two
     * others; setDEBUG updates it and re-pushes it.
     */
    public static Boolean DEBUG = false;
    /**
     * Per-network keys held by the instance; only build reads them, so they must be set before
     * build is called.
     */
    private String AppKeyGoogle = "";
    private String AppKeyYahoo = "";
    private String AppKeyFacebook = "";
    private String AppKeyStartApp = "";
    private String AppKeyChartboost = "";
    private String AppKeyAppNext = "";
    private String AppKeyInMobi = "";
    private String AppKey = "";
    private static String MainApp = "";

    /**
     * Receives the AutoFullAds section of each saved config.
     */
    private static AutoAdsManager autoAdsManager = new AutoAdsManager();
    /**
     * Stays null until SaveConfig gets past its routing loop, so readers must handle null.
     */
    public static List<ScoreConfig> scoreConfigs = null;

    private static String LanguageCode = "", CountryCode = "";
    /**
     * Cached end time, in milliseconds, of a score-based ad pause; -1 means nothing is cached, so
     * storage is consulted on the next check.
     */
    private static long scoreActiveTime = -1;
    /**
     * Set from the Active flag of the last decrypted config; starts true so ads count as on before
     * any config arrives.
     */
    private static boolean GlobalAdsActive = true;

    public AdsManager(Application application) {
        // Utils must be initialised first because Hawk is built from Utils.getApp()'s context, and
        // later code reads the package name through it.
        Utils.init(application);
        Hawk.init(Utils.getApp().getApplicationContext()).build();

        MainApp = application.getPackageName();
    }

    /**
     * Must follow the constructor and the key setters. It initialises each network SDK config with
     * its key, then reads the locale, which also pushes the country code into the existing
     * policies. Finally it applies the debug flags.
     */
    public void build(Application application) {
        GoogleConfig.init(application, AppKeyGoogle);
        FbConfig.init(application, AppKeyFacebook, DEBUG);
        StartappConfig.init(application, AppKeyStartApp);
        ChartboostConfig.init(application, AppKeyChartboost);
        // The custom network gets an empty key, and its main application id is the host package
        // name.
        CustomConfig.init(application, "");
        CustomConfig.setMainApplicationId(Utils.getApp().getPackageName());
        InMobiConfig.init(application, AppKeyInMobi);
        loadData();
        setMainConfigs();
    }

    /**
     * Any exception, for example from a missing CnfList or unparsable JSON, yields false. Policies
     * updated before the failure keep their new settings. Otherwise the result is whatever
     * SaveCustomConfig returns.
     */
    public static boolean SaveConfig(String config) {
        try {
            FastEncryption fastEncryption = new FastEncryption();
            // The app's package name is passed as the decryption key.
            config = fastEncryption.decrypt(config, Utils.getApp().getPackageName());

            Type type = new TypeToken<MainConfig>() {
            }.getType();
            MainConfig mainconfig = new Gson().fromJson(config, type);
            // Stored before the entries are routed, so isGlobalAdsActive reflects the new flag
            // even if a later step throws.
            GlobalAdsActive = mainconfig.Active;
            for (ConfigObject obj : mainconfig.CnfList) {
                // Matching ignores case, so "listtype" and "LISTTYPE" both reach the list policy;
                // every name outside the four fixed ones falls to setDynamicList.
                if (obj.ConfigName.toLowerCase().equalsIgnoreCase("ListType".toLowerCase())) {
                    AdapterListType.SetConfig(obj);
                } else if (obj.ConfigName.toLowerCase().equalsIgnoreCase("InterstitialType".toLowerCase())) {
                    InterstitialType.SetConfig(obj);
                } else if (obj.ConfigName.toLowerCase().equalsIgnoreCase("RewardedType".toLowerCase())) {
                    RewardedType.SetConfig(obj);
                } else if (obj.ConfigName.toLowerCase().equalsIgnoreCase("BannerType".toLowerCase())) {
                    BannerType.SetConfig(obj);
                } else {
                    setDynamicList(obj);
                }
            }
            autoAdsManager.setConfig(mainconfig.AutoFullAds);
            scoreConfigs = mainconfig.ScoreConfigs;

            // CustomKey is itself a JSON string nested inside the main config and is parsed on its
            // own.
            type = new TypeToken<CustomAdsObject>() {}.getType();
            CustomAdsObject customAdsObject = new Gson().fromJson(mainconfig.CustomKey, type);
            return SaveCustomConfig(customAdsObject);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Always returns true, which makes it the success value SaveConfig reports.
     */
    public static boolean SaveCustomConfig(CustomAdsObject customAdsObject) {
        CustomConfig.setData(customAdsObject);
        return true;
    }

    /**
     * Chooses the policy type by whether the lowercased name contains the lowercased AdsClass
     * Banner text, then Interstitial, then Reward, then List, so a name holding two of these goes
     * to the first. Names matching none are dropped, and a repeated name replaces the earlier
     * entry.
     */
    private static void setDynamicList(ConfigObject obj) {
        if (obj.ConfigName.toLowerCase().contains(AdsClass.Banner.toString().toLowerCase())) {
            PolicyBanner objpolicy = new PolicyBanner();
            objpolicy.SetConfig(obj);
            dynamicList.put(obj.ConfigName.toLowerCase(), objpolicy);
        } else if (obj.ConfigName.toLowerCase().contains(AdsClass.Interstitial.toString().toLowerCase())) {
            PolicyInterstitial objpolicy = new PolicyInterstitial();
            objpolicy.SetConfig(obj);
            dynamicList.put(obj.ConfigName.toLowerCase(), objpolicy);
        } else if (obj.ConfigName.toLowerCase().contains(AdsClass.Reward.toString().toLowerCase())) {
            PolicyRewarded objpolicy = new PolicyRewarded();
            objpolicy.SetConfig(obj);
            dynamicList.put(obj.ConfigName.toLowerCase(), objpolicy);
        } else if (obj.ConfigName.toLowerCase().contains(AdsClass.List.toString().toLowerCase())) {
            PolicyAdapterList objpolicy = new PolicyAdapterList();
            objpolicy.SetConfig(obj);
            dynamicList.put(obj.ConfigName.toLowerCase(), objpolicy);
        }
    }

    /**
     * Lookup ignores case because keys are stored lowercased. A missing key returns a fresh plain
     * Object rather than null, so callers must check the type before casting.
     */
    public static Object getDynamicConfig(String key) {
        if (dynamicList.containsKey(key.toLowerCase()))
            return dynamicList.get(key.toLowerCase());
        return new Object();
    }

    /**
     * A stored score time in the future suspends all ads until that time passes. Storage is
     * re-read only while the cached time is in the past, including the initial -1. Otherwise the
     * Active flag from SaveConfig decides.
     */
    public static boolean isGlobalAdsActive() {
        if (scoreActiveTime < Calendar.getInstance().getTimeInMillis()) {
            scoreActiveTime = StorageData.GetScore().lastTime;
        }
        // A stored time of zero or less leaves GlobalAdsActive to decide.
        if (scoreActiveTime > 0) {
            // For example, a cached time one hour ahead skips the storage read and returns false
            // on every call until that hour passes.
            if (Calendar.getInstance().getTimeInMillis() <=
                    scoreActiveTime) {
                return false;
            } else {
                // Resetting to -1 makes the next call re-read storage, which picks up any newer
                // pause.
                scoreActiveTime = -1;
            }
        }
        return GlobalAdsActive;
    }

    /**
     * Takes the first locale of the system configuration, not the app's, and applies its language
     * and country; any failure is ignored and leaves the previous codes in place.
     */
    public void loadData() {
        try {
            Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            setLanguageCode(locale.getLanguage());
            setCountryCode(locale.getCountry());
        } catch (Exception e) {
        }
    }

    /**
     * Pushes the current DEBUG value to two SDK configs; the Google, StartApp and Yahoo key
     * setters call it too, though it reads no keys.
     */
    private void setMainConfigs() {
        GoogleConfig.IsDebug = DEBUG;
        InMobiConfig.SetDebug(DEBUG);
    }

    public void setDEBUG(Boolean DEBUG) {
        AdsManager.DEBUG = DEBUG;
        setMainConfigs();
    }

    public void setAppKeyStartApp(String appKeyStartApp) {
        AppKeyStartApp = appKeyStartApp;
        setMainConfigs();
    }

    public void setAppKeyGoogle(String appKeyGoogle) {
        AppKeyGoogle = appKeyGoogle;
        setMainConfigs();
    }

    public void setAppKeyYahoo(String appKeyYahoo) {
        AppKeyYahoo = appKeyYahoo;
        setMainConfigs();
    }

    public void setAppKeyChartboost(String appKeyChartboost) {
        this.AppKeyChartboost = appKeyChartboost;
    }

    public static void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
        // The custom network receives the language uppercased under the root locale, so "en"
        // becomes "EN" regardless of the device's case rules.
        CustomConfig.Language = languageCode.toUpperCase(Locale.ROOT);
    }

    public static String getCountryCode() {
        return CountryCode;
    }

    /**
     * Propagates the code to the four fixed policies and to every dynamic policy; policies created
     * later read it in their constructor through getCountryCode.
     */
    public static void setCountryCode(String countryCode) {
        AdsManager.CountryCode = countryCode;
        AdapterListType.setCountryID(countryCode);
        RewardedType.setCountryID(countryCode);
        BannerType.setCountryID(countryCode);
        InterstitialType.setCountryID(countryCode);
        for (Object obj : dynamicList.values()) {
            // Map values that are not AdsPolicy instances are skipped.
            if (obj instanceof AdsPolicy) {
                ((AdsPolicy) obj).setCountryID(countryCode);
            }
        }
    }

    public void setAppKeyInMobi(String appKeyInMobi) {
        AppKeyInMobi = appKeyInMobi;
    }
}

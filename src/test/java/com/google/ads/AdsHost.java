package com.google.ads;

import android.app.Application;
import android.util.Base64;

import com.facebook.soloader.SoLoader;
import com.google.ads.model.MainConfig;
import com.google.android.gms.base.config.AdsObject;
import com.google.android.gms.base.config.ConfigObject;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Does the host app's part for the tests: sets AdsManager up and writes configs. */
public final class AdsHost {
    private AdsHost() {
    }

    public static AdsManager setUp() {
        // Robolectric has no native library dir for Fresco's SoLoader (InMobiConfig.init).
        SoLoader.setInTestMode();
        Application app = RuntimeEnvironment.getApplication();
        AdsManager manager = new AdsManager(app);
        manager.setAppKeyGoogle("ca-app-pub-1111111111111111~2222222222");
        manager.setAppKeyStartApp("203456789");
        manager.setAppKeyChartboost("cb-app;cb-signature");
        manager.setAppKeyInMobi("inmobi-account");
        manager.setDEBUG(false);
        manager.build(app);
        return manager;
    }

    public static String encode(MainConfig config) {
        return Base64.encodeToString(new Gson().toJson(config).getBytes(), Base64.NO_WRAP);
    }

    public static ConfigObject slot(String name, String network, AdsObject... ads) {
        ConfigObject obj = new ConfigObject();
        obj.ConfigName = name;
        obj.AdsNetworks = network;
        obj.CnfAd.addAll(Arrays.asList(ads));
        return obj;
    }

    public static AdsObject ad(String network, String... ids) {
        AdsObject ad = new AdsObject();
        ad.AdsNetworks = network;
        ad.ClickActive = false;
        AdsObject.SubObject sub = new AdsObject.SubObject();
        sub.IDList.addAll(Arrays.asList(ids));
        ad.MultiAds.add(sub);
        return ad;
    }
}

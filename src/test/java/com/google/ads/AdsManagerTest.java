package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.ads.data.StorageData;
import com.google.ads.model.AutoAdConf;
import com.google.ads.model.MainConfig;
import com.google.ads.model.ScoreConfig;
import com.google.ads.policies.PolicyAdapterList;
import com.google.ads.policies.PolicyBanner;
import com.google.ads.policies.PolicyInterstitial;
import com.google.ads.policies.PolicyRewarded;
import com.google.android.gms.ads.modern.google.GoogleConfig;
import com.google.android.gms.base.config.AdsObject;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.permission.AdsNetworks;
import com.inmobi.sdk.InMobiSdk;
import com.orhanobut.hawk.Hawk;
import com.ralbemex.custom.CustomConfig;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AdsManager manager;

    @Before
    public void setUp() {
        manager = AdsHost.setUp();
    }

    private static AdsObject.SubObject ids(String active, String passive, String... ids) {
        AdsObject.SubObject sub = new AdsObject.SubObject();
        sub.ActiveCountry = active;
        sub.PassiveCountry = passive;
        sub.IDList.addAll(Arrays.asList(ids));
        return sub;
    }

    private static List<AdsNetworks> picks(ConfigObject obj, int count) {
        PolicyInterstitial policy = new PolicyInterstitial();
        policy.SetConfig(obj);
        List<AdsNetworks> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            policy.getAdsConfig();
            result.add(policy.getRandomPolicy().getAdsNetworks());
        }
        return result;
    }

    private static ConfigObject googleAndInMobi(int googleLevel, int inMobiLevel) {
        AdsObject google = AdsHost.ad("GOOGLE", "g");
        google.Level = googleLevel;
        AdsObject inMobi = AdsHost.ad("INMOBI", "1");
        inMobi.Level = inMobiLevel;
        return AdsHost.slot("InterstitialType", "RANDOM", google, inMobi);
    }

    @Test
    public void buildInitialisesEveryNetworkAndPushesTheCountry() {
        assertEquals("ca-app-pub-1111111111111111~2222222222", GoogleConfig.AppAdID);
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
        assertTrue(StartAppSDK.isInitialized());
        assertTrue(InMobiSdk.isInitialized());
        assertTrue(Fresco.hasBeenInitialized());
        assertSame(RuntimeEnvironment.getApplication(), CustomConfig.mainApp);
        assertEquals("com.google.android.gms.ads.modern", CustomConfig.getMainApplicationId());
        assertEquals("US", AdsManager.getCountryCode());
        // The device language reaches custom ads in the form of their button names.
        assertEquals("EN", CustomConfig.Language);

        // A dynamic policy made for another country follows the country that build reads.
        AdsManager.setCountryCode("DE");
        AdsObject ad = AdsHost.ad("GOOGLE");
        ad.MultiAds = Arrays.asList(ids("All", "US", "world"), ids("US", "All", "us"));
        MainConfig config = new MainConfig();
        config.CnfList.add(AdsHost.slot("CountryInterstitial", "GOOGLE", ad));
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
        PolicyInterstitial policy = (PolicyInterstitial) AdsManager.getDynamicConfig("CountryInterstitial");
        assertEquals("world", policy.getAdsConfig().getAdsID());
        manager.build(RuntimeEnvironment.getApplication());
        assertEquals("us", policy.getAdsConfig().getAdsID());
    }

    @Test
    public void saveConfigAppliesEverySlotAndSetting() {
        MainConfig config = new MainConfig();
        config.CnfList.add(AdsHost.slot("ListType", "GOOGLE", AdsHost.ad("GOOGLE", "list-unit")));
        config.CnfList.get(0).AdsCountPerItem = 4;
        config.CnfList.add(AdsHost.slot("InterstitialType", "INMOBI", AdsHost.ad("INMOBI", "123")));
        config.CnfList.add(AdsHost.slot("RewardedType", "CHARTBOOST", AdsHost.ad("CHARTBOOST", "cb")));
        config.CnfList.add(AdsHost.slot("BannerType", "FACEBOOK", AdsHost.ad("FACEBOOK", "fb")));
        config.CnfList.add(AdsHost.slot("ScoreTypeInterstitial", "GOOGLE", AdsHost.ad("GOOGLE", "inter-unit")));
        config.CnfList.add(AdsHost.slot("ScoreTypeReward", "GOOGLE", AdsHost.ad("GOOGLE", "reward-unit")));
        config.CnfList.add(AdsHost.slot("HomeBannerList", "GOOGLE", AdsHost.ad("GOOGLE", "b")));
        config.CnfList.add(AdsHost.slot("MoreList", "GOOGLE", AdsHost.ad("GOOGLE", "l")));
        config.CnfList.add(AdsHost.slot("Unmatched", "GOOGLE"));
        config.AutoFullAds = new AutoAdConf();
        config.AutoFullAds.AutoFullAds = 5;
        ScoreConfig level = new ScoreConfig();
        level.level = 7;
        config.ScoreConfigs = Collections.singletonList(level);
        config.CustomKey = "{\"mobileApps\":[{\"AppTitle\":\"Mine\",\"adType\":\"APP\"}]}";
        config.Active = false;

        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
        assertEquals(AdsNetworks.GOOGLE, AdsManager.AdapterListType.adsNetworks);
        assertEquals(4, AdsManager.AdapterListType.AdsCountPerItem);
        assertEquals("123", AdsManager.InterstitialType.getAdsConfig().getAdsID());
        assertEquals(AdsNetworks.CHARTBOOST, AdsManager.RewardedType.adsNetworks);
        assertEquals("fb", AdsManager.BannerType.getAdsConfig().getAdsID());
        assertTrue(AdsManager.getDynamicConfig("scoretypeinterstitial") instanceof PolicyInterstitial);
        assertTrue(AdsManager.getDynamicConfig("ScoreTypeReward") instanceof PolicyRewarded);
        assertTrue(AdsManager.getDynamicConfig("HomeBannerList") instanceof PolicyBanner);
        assertTrue(AdsManager.getDynamicConfig("MoreList") instanceof PolicyAdapterList);
        assertFalse(AdsManager.getDynamicConfig("Unmatched") instanceof AdsPolicy);
        assertFalse(AdsManager.isGlobalAdsActive());
        assertFalse(AdsManager.InterstitialType.isActive());
        AutoAdConf stored = Hawk.get("StorageDataAutoAdsManager");
        assertEquals(5, stored.AutoFullAds);
        assertEquals(7, AdsManager.scoreConfigs.get(0).level);
        assertEquals("Mine", CustomConfig.getApp().AppTitle);

        config.Active = true;
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
        assertTrue(AdsManager.InterstitialType.isActive());
        assertFalse(AdsManager.SaveConfig("not a config"));
        assertFalse(AdsManager.SaveConfig(AdsHost.encode(config).substring(3)));
    }

    @Test
    public void networkChoiceFollowsThePolicy() {
        // One named network: its own entry, whatever comes first in the list.
        ConfigObject single = AdsHost.slot("InterstitialType", "INMOBI", AdsHost.ad("GOOGLE", "g"), AdsHost.ad("INMOBI", "42"));
        PolicyInterstitial policy = new PolicyInterstitial();
        policy.SetConfig(single);
        assertEquals("42", policy.getAdsConfig().getAdsID());

        // Schema: the given order, repeated.
        ConfigObject schema = googleAndInMobi(1, 1);
        schema.RndisSchema = true;
        schema.RndSchemaAds = "GOOGLE,GOOGLE,INMOBI";
        assertEquals(Arrays.asList(AdsNetworks.GOOGLE, AdsNetworks.GOOGLE, AdsNetworks.INMOBI, AdsNetworks.GOOGLE,
                AdsNetworks.GOOGLE, AdsNetworks.INMOBI), picks(schema, 6));

        // Ruller: each cycle of the total weight gives every network its Level.
        for (int[] levels : new int[][]{{3, 1}, {3, 2}}) {
            ConfigObject ruller = googleAndInMobi(levels[0], levels[1]);
            ruller.RndisRandom = false;
            ruller.RndisRuller = true;
            List<AdsNetworks> weighted = picks(ruller, 40);
            int total = levels[0] + levels[1];
            assertEquals(40 * levels[0] / total, Collections.frequency(weighted, AdsNetworks.GOOGLE));
            assertEquals(40 * levels[1] / total, Collections.frequency(weighted, AdsNetworks.INMOBI));
            assertEquals(levels[0], Collections.frequency(weighted.subList(0, total), AdsNetworks.GOOGLE));
        }

        // Random: uniform among the selected networks, whatever their Level.
        List<AdsNetworks> random = picks(googleAndInMobi(9, 1), 400);
        int google = Collections.frequency(random, AdsNetworks.GOOGLE);
        assertTrue(String.valueOf(google), google > 140 && google < 260);
        assertEquals(400, google + Collections.frequency(random, AdsNetworks.INMOBI));
    }

    @Test
    public void aStoredSnapshotHandsOnOnlyTheCountersOfSharedNetworks() throws Throwable {
        // The snapshot of an interstitial that gave GOOGLE two of its three turns.
        ConfigObject old = googleAndInMobi(3, 1);
        old.RndisRandom = false;
        old.RndisRuller = true;
        PolicyInterstitial saved = new PolicyInterstitial();
        saved.SetConfig(old);
        saved.getAdsConfig();
        saved.getAdsConfig();
        saved.getRandomPolicy().finalize();

        // The next one picks among its own networks and ids, FACEBOOK first as GOOGLE had its turns.
        AdsObject google = AdsHost.ad("GOOGLE", "g-new");
        google.Level = 3;
        AdsObject facebook = AdsHost.ad("FACEBOOK", "f");
        facebook.Level = 2;
        ConfigObject next = AdsHost.slot("InterstitialType", "RANDOM", google, facebook);
        next.RndisRandom = false;
        next.RndisRuller = true;
        PolicyInterstitial policy = new PolicyInterstitial();
        policy.SetConfig(next);
        assertEquals("f", policy.getAdsConfig().getAdsID());
        next.RndisRandom = true;
        next.RndisRuller = false;
        policy.SetConfig(next);
        for (int i = 0; i < 10; i++)
            assertTrue(Arrays.asList("g-new", "f").contains(policy.getAdsConfig().getAdsID()));
    }

    @Test
    public void activeAndPassiveListsSelectTheNetworks() {
        ConfigObject named = googleAndInMobi(1, 1);
        named.RndActiveAds = "INMOBI";
        named.RndPassiveAds = "All";
        assertEquals(Collections.nCopies(5, AdsNetworks.INMOBI), picks(named, 5));

        ConfigObject except = googleAndInMobi(1, 1);
        except.RndActiveAds = "All";
        except.RndPassiveAds = "INMOBI";
        assertEquals(Collections.nCopies(5, AdsNetworks.GOOGLE), picks(except, 5));

        // A network whose click limit is reached is skipped.
        ConfigObject limited = googleAndInMobi(1, 1);
        limited.CnfAd.get(0).ClickActive = true;
        limited.CnfAd.get(0).MaxClick = 1;
        limited.CnfAd.get(0).MinTime = 0;
        limited.RndisSchema = true;
        limited.RndSchemaAds = "GOOGLE,INMOBI";
        PolicyInterstitial policy = new PolicyInterstitial();
        policy.SetConfig(limited);
        policy.getAdsConfig().onClick();
        for (int i = 0; i < 3; i++) {
            policy.getAdsConfig();
            assertEquals(AdsNetworks.INMOBI, policy.getRandomPolicy().getAdsNetworks());
        }
    }

    @Test
    public void adsConfigPicksIdsByCountryAndKeepsClickLimits() throws Exception {
        AdsObject ad = AdsHost.ad("GOOGLE");
        ad.MultiAds = Arrays.asList(ids("All", "US", "world"), ids("US,CA", "All", "a", "b", "c"));
        ad.ClickActive = true;
        ad.MaxClick = 2;
        ad.MinTime = 0;
        MainConfig config = new MainConfig();
        config.CnfList.add(AdsHost.slot("InterstitialType", "GOOGLE", ad));
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));

        AdsConfig adsConfig = AdsManager.InterstitialType.getAdsConfig();
        assertEquals(Arrays.asList("a", "b", "c", "a"), Arrays.asList(adsConfig.getAdsID(false),
                adsConfig.getAdsID(false), adsConfig.getAdsID(false), adsConfig.getAdsID(false)));
        Map<String, Integer> seen = new HashMap<>();
        for (int i = 0; i < 60; i++) seen.merge(adsConfig.getAdsID(), 1, Integer::sum);
        assertEquals(3, seen.size());
        adsConfig.setCountryID("FR");
        assertEquals("world", adsConfig.getAdsID());

        // MaxClick clicks make the config inactive, and a policy built anew over the same storage
        // sees the stored count.
        assertTrue(adsConfig.isActive());
        adsConfig.onClick();
        Thread.sleep(2);
        assertTrue(adsConfig.isActive());
        adsConfig.onClick();
        assertFalse(adsConfig.isActive());
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
        assertFalse(AdsManager.InterstitialType.getAdsConfig().isActive());
        assertEquals(2, StorageData.GetAdsConfig("AdsPolicyPolicyInterstitialGOOGLE").clickCount);

        // MinTime spaces loads: right after a click the config waits.
        ad.MaxClick = 5;
        ad.MinTime = 60000;
        ad.AdsNetworks = "INMOBI";
        config.CnfList.set(0, AdsHost.slot("SpacedInterstitial", "INMOBI", ad));
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
        AdsConfig spaced = ((PolicyInterstitial) AdsManager.getDynamicConfig("SpacedInterstitial")).getAdsConfig();
        assertTrue(spaced.isActive());
        spaced.onClick();
        assertFalse(spaced.isActive());
    }

    @Test
    public void storedScoreTimeSuspendsAllAdsUntilItPasses() throws Exception {
        assertTrue(AdsManager.isGlobalAdsActive());
        ScoreConfig score = new ScoreConfig();
        score.lastTime = System.currentTimeMillis() + 300;
        StorageData.SaveScore(score);
        assertFalse(AdsManager.isGlobalAdsActive());
        Thread.sleep(400);
        assertTrue(AdsManager.isGlobalAdsActive());

        // Once the time has passed, the config's switch decides again.
        MainConfig off = new MainConfig();
        off.Active = false;
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(off)));
        assertFalse(AdsManager.isGlobalAdsActive());
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(new MainConfig())));
    }
}

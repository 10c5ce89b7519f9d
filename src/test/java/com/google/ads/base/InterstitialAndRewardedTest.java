package com.google.ads.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.google.ads.AdsHost;
import com.google.ads.AdsManager;
import com.google.ads.base.interstitial.InterstitialAds;
import com.google.ads.base.rewarded.RewardedAds;
import com.google.ads.model.MainConfig;
import com.google.android.gms.base.config.AdsObject;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.listeners.AdsActivityListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAndRewardedTest {
    /** A host activity that forwards its lifecycle to its AdsActivityListener. */
    public static class HostActivity extends Activity {
        final AdsActivityListener adsActivityListener = new AdsActivityListener(this);

        @Override
        public void onBackPressed() {
            adsActivityListener.onBackPressed();
            super.onBackPressed();
        }

        @Override
        protected void onDestroy() {
            adsActivityListener.onDestroy();
            super.onDestroy();
        }
    }

    private ActivityController<HostActivity> controller;
    private HostActivity activity;
    private MainConfig config;

    @Before
    public void setUp() {
        AdsHost.setUp();
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        config = new MainConfig();
        for (String network : new String[]{"GOOGLE", "INMOBI", "CHARTBOOST", "STARTAPP", "CUSTOM"}) {
            config.CnfList.add(AdsHost.slot(network + "Interstitial", network, AdsHost.ad(network, "123")));
            config.CnfList.add(AdsHost.slot(network + "Reward", network, AdsHost.ad(network, "123")));
        }
        config.CnfList.add(AdsHost.slot("RandomInterstitial", "RANDOM", AdsHost.ad("FACEBOOK", "fb")));
        config.CnfList.add(AdsHost.slot("NoUnitInterstitial", "GOOGLE", AdsHost.ad("GOOGLE")));
        config.CnfList.add(AdsHost.slot("OffInterstitial", "GOOGLE", AdsHost.ad("GOOGLE", "123")));
        config.CnfList.get(config.CnfList.size() - 1).Active = false;
        AdsObject limited = AdsHost.ad("GOOGLE", "default-unit");
        limited.ClickActive = true;
        limited.MaxClick = 1;
        limited.MinTime = 0;
        config.CnfList.add(AdsHost.slot("InterstitialType", "GOOGLE", limited));
        config.CnfList.add(AdsHost.slot("RewardedType", "INMOBI", AdsHost.ad("INMOBI", "77")));
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads, then shows, and returns what the caller's listener heard: "|" marks the show, whose result ends the list. */
    private List<String> loadAndShow(InterstitialAds ads, boolean autoShow) {
        Recorder recorder = new Recorder();
        ads.SetListener(recorder);
        ads.loadAd(autoShow);
        idle();
        recorder.events.add("|");
        recorder.events.add(String.valueOf(ads.showAd()));
        idle();
        return recorder.events;
    }

    private List<String> loadAndShow(RewardedAds ads) {
        Recorder recorder = new Recorder();
        ads.SetListener(recorder);
        ads.loadAd(false);
        idle();
        recorder.events.add("|");
        recorder.events.add(String.valueOf(ads.showAd()));
        return recorder.events;
    }

    @Test
    public void interstitialLoadsAndShowsThroughEachNetwork() {
        assertEquals(Arrays.asList("loaded", "next", "|", "opened", "impression", "closed", "true"),
                loadAndShow(new InterstitialAds(activity, "GOOGLEInterstitial", false), false));
        assertEquals(Arrays.asList("loaded", "opened", "impression", "closed", "next", "|", "false"),
                loadAndShow(new InterstitialAds(activity, "GOOGLEInterstitial", false), true));
        // A shown ad is used up, so the next load asks for a new one. Facebook comes through
        // RANDOM, the only network the slot names.
        InterstitialAds inMobi = new InterstitialAds(activity, "INMOBIInterstitial", false);
        InterstitialAds facebook = new InterstitialAds(activity, "RandomInterstitial", false);
        for (int round = 0; round < 2; round++) {
            assertEquals(Arrays.asList("loaded", "|", "impression", "opened", "closed", "true"),
                    loadAndShow(inMobi, false));
            assertEquals(Arrays.asList("loaded", "|", "opened", "impression", "closed", "true"),
                    loadAndShow(facebook, false));
        }
        assertEquals(Arrays.asList("failed", "|", "false"),
                loadAndShow(new InterstitialAds(activity, "NoUnitInterstitial", false), false));
        // StartApp only asks for the next ad; the custom item has nothing to show.
        assertEquals(Arrays.asList("next", "|", "true"),
                loadAndShow(new InterstitialAds(activity, "STARTAPPInterstitial", false), false));
        assertEquals(Arrays.asList("|", "false"),
                loadAndShow(new InterstitialAds(activity, "CUSTOMInterstitial", false), false));

        // Chartboost shows as soon as its cache fills and closes on the forwarded back press.
        InterstitialAds chartboost = new InterstitialAds(activity, "CHARTBOOSTInterstitial", false);
        chartboost.setAdsActivityListener(activity.adsActivityListener);
        List<String> events = loadAndShow(chartboost, false);
        assertEquals(Arrays.asList("next", "opened", "opened", "|", "next", "true"), events);
        activity.onBackPressed();
        assertEquals("closed", events.get(events.size() - 1));
        assertFalse(Chartboost.onBackPressed());
    }

    @Test
    public void rewardedLoadsAndPlaysThroughEachNetwork() {
        assertEquals(Arrays.asList("loaded", "next", "|", "opened", "started", "completed", "rewarded", "closed", "true"),
                loadAndShow(new RewardedAds(activity, "GOOGLEReward", false)));
        RewardedAds inMobi = new RewardedAds(activity, "INMOBIReward", false);
        for (int round = 0; round < 2; round++) {
            assertEquals(Arrays.asList("loaded", "|", "impression", "opened", "closed", "true"), loadAndShow(inMobi));
        }
        // Chartboost caches on the first load and plays on the next.
        RewardedAds chartboost = new RewardedAds(activity, "CHARTBOOSTReward", false);
        chartboost.loadAd(false);
        idle();
        assertTrue(Chartboost.hasRewardedVideo("Main Menu"));
        chartboost.loadAd(false);
        assertFalse(Chartboost.hasRewardedVideo("Main Menu"));
        // No rewarded item for StartApp: nothing is heard.
        assertEquals(Arrays.asList("|", "false"), loadAndShow(new RewardedAds(activity, "STARTAPPReward", false)));
    }

    @Test
    public void keysFallBackAndInactiveSlotsGivePlaceholders() {
        // An inactive slot gives the placeholder unless the caller asks for it always.
        assertEquals(Arrays.asList("|", "false"),
                loadAndShow(new InterstitialAds(activity, "OffInterstitial", false), false));
        assertEquals("loaded", loadAndShow(new InterstitialAds(activity, "OffInterstitial", true), false).get(0));

        // An empty key, or a key of another type, uses the default policy; a load is no click,
        // so with MaxClick 1 the next one loads too.
        assertEquals(Arrays.asList("loaded", "next", "|", "opened", "impression", "closed", "true"),
                loadAndShow(new InterstitialAds(activity, "GOOGLEReward", false), false));
        assertEquals(Arrays.asList("loaded", "next", "|", "opened", "impression", "closed", "true"),
                loadAndShow(new InterstitialAds(activity, "", false), false));
        assertEquals(Arrays.asList("loaded", "|", "impression", "opened", "closed", "true"),
                loadAndShow(new RewardedAds(activity, "GOOGLEInterstitial", false)));
        assertEquals(Arrays.asList("loaded", "|", "impression", "opened", "closed", "true"),
                loadAndShow(new RewardedAds(activity, "", false)));

        // Ads off globally: placeholders.
        config.Active = false;
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
        assertEquals(Arrays.asList("|", "false"), loadAndShow(new RewardedAds(activity, "GOOGLEReward", false)));
        config.Active = true;
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
    }

    @Test
    public void hostLifecycleReachesTheRegisteredItem() {
        RewardedAds rewarded = new RewardedAds(activity, "GOOGLEReward", false);
        rewarded.setAdsActivityListener(activity.adsActivityListener);
        rewarded.SetListener(new Recorder());
        rewarded.loadAd(false);
        idle();
        controller.pause().stop().destroy();
        assertFalse(rewarded.showAd());

        // A Chartboost rewarded item hands the host's lifecycle to the SDK, whose destroy closes
        // the interstitial left open.
        ActivityController<HostActivity> other = Robolectric.buildActivity(HostActivity.class).setup();
        InterstitialAds open = new InterstitialAds(other.get(), "CHARTBOOSTInterstitial", false);
        Recorder events = new Recorder();
        open.SetListener(events);
        open.loadAd(false);
        idle();
        new RewardedAds(other.get(), "CHARTBOOSTReward", false).setAdsActivityListener(other.get().adsActivityListener);
        other.pause().stop().destroy();
        assertEquals("closed", events.events.get(events.events.size() - 1));
    }
}

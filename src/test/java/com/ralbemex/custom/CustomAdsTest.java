/*
 * Robolectric tests of custom ads: apps from the saved config or a local server, the order in
 * which apps are picked, the views built per size and language, and what a click does. Configs
 * carry the apps as JSON in CustomKey and point the list slot at the CUSTOM network; images are a
 * 4 by 4 PNG in the cache dir, so Picasso loads them from a file URL. Picasso and downloads work
 * off the main thread, so the waits pair real sleeps with looper idling.
 */
package com.ralbemex.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdsHost;
import com.google.ads.AdsManager;
import com.google.ads.base.Recorder;
import com.google.ads.base.list.AdapterItemViewAds;
import com.google.ads.model.MainConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.gson.Gson;
import com.ralbemex.custom.base.CustomPublisherAdView;
import com.ralbemex.custom.model.AppInfoAd;
import com.ralbemex.custom.model.CustomAdsObject;
import com.ralbemex.custom.model.enums.CustomAdType;
import com.ralbemex.custom.utility.CustomUtils;
import com.ralbemex.custom.utility.DynamicPermissionActivity;
import com.ralbemex.custom.utility.PermissionListener;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.CustomAdsServer;

@RunWith(RobolectricTestRunner.class)
public class CustomAdsTest {
    private Application app;
    private File icon;

    @Before
    public void setUp() throws Exception {
        AdsHost.setUp();
        app = RuntimeEnvironment.getApplication();
        // A device's merged manifest creates Picasso's provider; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Written once per test so every ImageURL and FullImageURL points at a real local file.
        icon = new File(app.getCacheDir(), "icon.png");
        try (OutputStream out = new FileOutputStream(icon)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds an APP ad whose package id is com.example. plus the lowercased title, so "Game" gives
     * com.example.game, which the click test expects in the market URI.
     */
    private AppInfoAd app(String title, int level) {
        AppInfoAd ad = new AppInfoAd();
        ad.AppTitle = title;
        ad.AppDesc = title + " description";
        ad.AppPackageID = "com.example." + title.toLowerCase();
        ad.ImageURL = "file://" + icon.getAbsolutePath();
        ad.FullImageURL = ad.ImageURL;
        // Button names are ";"-separated "name,LANG" pairs; the ad shows the one for
        // CustomConfig.Language.
        ad.BtnName = "Install,EN;Yukle,TR";
        ad.adType = CustomAdType.APP;
        ad.level = level;
        return ad;
    }

    /**
     * Saves a config whose single ListType slot uses the CUSTOM network with the given size,
     * carrying the apps as JSON in CustomKey.
     */
    private static void useConfig(CustomAdsObject custom, String listSize) {
        MainConfig config = new MainConfig();
        config.CnfList.add(AdsHost.slot("ListType", "CUSTOM", AdsHost.ad("CUSTOM", "unit")));
        config.CnfList.get(0).CnfAd.get(0).AdsSize = listSize;
        config.CustomKey = new Gson().toJson(custom);
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
    }

    private static CustomAdsObject apps(AppInfoAd... ads) {
        CustomAdsObject custom = new CustomAdsObject();
        custom.mobileApps = new ArrayList<>(Arrays.asList(ads));
        // An empty URL keeps the apps to this list; the server test sets it.
        custom.mobileAppsUrl = "";
        return custom;
    }

    /** Runs the main looper until Picasso (which batches for 200 ms) has shown the view. */
    private static void waitVisible(View view) throws InterruptedException {
        // Up to 100 rounds, each moving looper time 50 ms and sleeping 20 ms real time for
        // Picasso's threads; the caller's assertion reports a timeout.
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idle plus a 20 ms sleep, so work that finishes on other threads can
        // post back to the looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void picksCycleThroughTheAppsByLevel() {
        AppInfoAd first = app("First", 2);
        AppInfoAd second = app("Second", 1);
        for (int config = 0; config < 2; config++) {
            // Fresh data each round; both times the same pattern must hold.
            CustomConfig.setData(apps(first, second));
            List<String> picks = new ArrayList<>();
            for (int i = 0; i < 6; i++) picks.add(CustomConfig.getApp().AppTitle);
            // Every three picks, in a fixed order: two of the first for each of the second.
            assertEquals(picks.subList(0, 3), picks.subList(3, 6));
            assertEquals(2, java.util.Collections.frequency(picks.subList(0, 3), "First"));
            assertTrue(picks.contains("Second"));
        }
    }

    @Test
    public void appAdShowsItsTextsAndImagesInItsSize() throws Exception {
        CustomConfig.Language = "TR";
        useConfig(apps(app("Game", 1)), "BANNER_MEDIUM_RECTANGLE");
        // A null size takes BANNER_MEDIUM_RECTANGLE from the saved slot, giving the ads_relative
        // layout.
        AdapterItemViewAds item = new AdapterItemViewAds(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);
        ViewGroup view = item.getView();
        assertEquals(R.id.ads_relative, view.getId());
        // Hidden until the load shows it.
        assertEquals(View.GONE, view.getVisibility());
        item.setAdsListener(new Recorder());
        item.loadAd();
        waitVisible(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Game", ((TextView) view.findViewById(R.id.ads_app_title)).getText().toString());
        assertEquals("Game description", ((TextView) view.findViewById(R.id.ads_app_desc)).getText().toString());
        // Language TR picks "Yukle" from "Install,EN;Yukle,TR".
        assertEquals("Yukle", ((TextView) view.findViewById(R.id.ads_app_call_action)).getText().toString());
        ImageView media = view.findViewById(R.id.ads_app_media_view);
        waitVisible(media);
        assertTrue(((ImageView) view.findViewById(R.id.ads_app_icon)).getDrawable() != null);

        // Other sizes use their own layout, and the button name follows the language.
        CustomConfig.Language = "EN";
        useConfig(apps(app("Game", 1)), "BANNER_SMALL");
        ViewGroup small = new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig()).getView();
        // The small layout has no media view.
        assertNull(small.findViewById(R.id.ads_app_media_view));
        assertEquals("Install", ((TextView) small.findViewById(R.id.ads_app_call_action)).getText().toString());
        // A name without a language is passed over.
        AppInfoAd plain = app("Plain", 1);
        // "Get" carries no language and is skipped; "Install,EN" matches EN.
        plain.BtnName = "Get;Install,EN";
        useConfig(apps(plain), "BANNER_SMALL");
        ViewGroup plainView = new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig()).getView();
        assertEquals("Install", ((TextView) plainView.findViewById(R.id.ads_app_call_action)).getText().toString());

        // Each ad keeps its own view: the first one's still shows its app once the second exists.
        useConfig(apps(app("One", 1), app("Two", 1)), "BANNER_LARGE");
        CustomAdapterItem one = new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig());
        // The two items built in turn show different apps, so each keeps its own view and pick.
        CustomAdapterItem two = new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig());
        waitVisible(one.getView());
        assertEquals(View.VISIBLE, one.getView().getVisibility());
        assertNotEquals(((TextView) one.getView().findViewById(R.id.ads_app_title)).getText().toString(),
                ((TextView) two.getView().findViewById(R.id.ads_app_title)).getText().toString());

        // A web ad is a WebView that reports its load.
        AppInfoAd web = app("Web", 1);
        web.adType = CustomAdType.WEB;
        useConfig(apps(web), "");
        CustomAdapterItem webItem = new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig());
        assertTrue(webItem.getView() instanceof CustomPublisherAdView);
        Recorder events = new Recorder();
        webItem.SetListener(events);
        webItem.loadAd();
        // Both words arrive during loadAd, with no looper idle.
        assertEquals(Arrays.asList("loaded", "next"), events.events);
    }

    @Test
    public void serverAdsComeFromTheConfiguredUrl() throws Exception {
        CustomConfig.Language = "DE";
        String json = new Gson().toJson(app("Served", 1));
        // Runs once with and once without the token option.
        for (boolean token : new boolean[]{false, true}) {
            // The server is closed by try-with-resources at the end of each round.
            try (CustomAdsServer server = new CustomAdsServer(token).serve("DE", json)) {
                CustomAdsObject custom = apps();
                custom.mobileAppsUrl = server.url();
                custom.isTokenAppsUrl = token;
                CustomConfig.setData(custom);
                assertEquals("Served", CustomConfig.getApp().AppTitle);
                CustomConfig.Language = "FR";
                // The server only answers DE, so another language gets no app.
                assertNull(CustomConfig.getApp());
                CustomConfig.Language = "DE";
            }
        }
        // With the server closed the request yields an empty string.
        assertEquals("", com.ralbemex.custom.server.AdsServer.GetAds("DE"));
    }

    @Test
    public void clicksOpenTheStoreOrDownloadAndInstall() throws Exception {
        useConfig(apps(app("Game", 1)), "BANNER_LARGE");
        ViewGroup view = new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig()).getView();
        // A non-external app's click opens its market page.
        view.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", store.getDataString());

        // Serves /game.apk, answers 404 to anything else, and records each path once answered.
        byte[] apk = "apk bytes".getBytes();
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/game.apk");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? apk.length : -1);
            if (found) exchange.getResponseBody().write(apk);
            exchange.close();
            // Recorded after close, so an entry means that request was answered.
            asked.add(exchange.getRequestURI().getPath());
        });
        server.start();
        try {
            AppInfoAd external = app("External", 1);
            // IsExternal with an install URL makes a click download the APK instead of opening the
            // store.
            external.IsExternal = true;
            external.AppInstallURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
            useConfig(apps(external), "BANNER_LARGE");
            // Where the downloaded APK is expected under the app's files dir.
            File downloaded = new File(app.getFilesDir(), "Download/app-debug.apk");

            // The permission screen checks the permissions that it is asked for.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            boolean[] granted = new boolean[1];
            CustomUtils.requestPermission(app, new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
                @Override
                public void State(boolean isGranted) {
                    granted[0] = isGranted;
                }
            });
            // Built from the intent requestPermission started; the already granted CAMERA is
            // reported as granted.
            Robolectric.buildActivity(DynamicPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            assertTrue(granted[0]);

            // Without the storage permission the permission screen asks first; denied, it closes
            // and the server is never asked.
            new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig()).getView().performClick();
            Intent ask = shadowOf(app).getNextStartedActivity();
            assertEquals(DynamicPermissionActivity.class.getName(), ask.getComponent().getClassName());
            // The permissions ride in the "LayoutIndex" extra.
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ask.getStringArrayExtra("LayoutIndex"));
            // Denied, the screen finishes at once.
            assertTrue(Robolectric.buildActivity(DynamicPermissionActivity.class, ask).setup().get().isFinishing());

            // Granted, the APK is downloaded and handed to the installer.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The same intent, rebuilt after the grant, starts the download.
            Robolectric.buildActivity(DynamicPermissionActivity.class, ask).setup();
            Intent[] install = new Intent[1];
            idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The APK reaches the installer through a content URI, not a file path.
            assertEquals("content", install[0].getData().getScheme());
            assertArrayEquals(apk, java.nio.file.Files.readAllBytes(downloaded.toPath()));
            // One request only: the denied attempt asked nothing.
            assertEquals(Arrays.asList("/game.apk"), asked);

            // With the permission held a click downloads at once; a failed download installs nothing.
            external.AppInstallURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.apk";
            useConfig(apps(external), "BANNER_LARGE");
            // Holding the permission, the click starts no permission screen and downloads
            // directly.
            new CustomAdapterItem(app, AdsManager.AdapterListType.getAdsConfig()).getView().performClick();
            idleUntil(() -> asked.contains("/missing.apk"));
            // One more idle so any install posted after the failed request would already be
            // started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("/game.apk", "/missing.apk"), asked);
            // No installer was started for the 404.
            assertNull(shadowOf(app).getNextStartedActivity());
            // After the failed download no APK file is left.
            assertTrue(!downloaded.exists());
        } finally {
            server.stop(0);
        }
    }
}

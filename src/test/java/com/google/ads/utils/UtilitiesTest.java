/*
 * Robolectric tests of small static helpers: date formatting, device id hashing, StartApp consent
 * and Chartboost key parsing, Base64 decryption, and opening an app's store page. Each test calls
 * a helper and checks its result or the intent or preference it leaves behind.
 */
package com.google.ads.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.chartboost.sdk.base.ChartboostTestAccess;
import com.google.android.gms.ads.modern.google.GoogleConfig;
import com.ralbemex.custom.utility.CustomUtils;
import com.ralbemex.custom.utility.Encryption;
import com.startapp.base.StartappConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void timeManagerFormatsInTheDefaultZone() {
        // The default zone is global to the JVM, so it is saved and restored in finally for the
        // tests that follow.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 97440000 ms is one day (86400000) plus 11040000 ms, that is 3 hours (10800000) and 4
            // minutes (240000), so in UTC it reads 1970-01-02 03:04.
            assertEquals("1970-01-02 03:04", TimeManager.getDate(97440000L, "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deviceIdIsTheUpperCaseMd5OfAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // The upper-cased MD5 of "abc", the standard test value; a null Android id gives an empty
        // string instead.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", GoogleConfig.getDeviceID(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        assertEquals("", GoogleConfig.getDeviceID(app));
    }

    @Test
    public void startAppConsentAndChartboostKeys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartappConfig.writePersonalizedAdsConsent(activity, true);
        // The consent write marks gdpr_dialog_was_shown in the activity's private preferences.
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("gdpr_dialog_was_shown", false));

        // The key string is split at ";" into app id and app signature.
        com.chartboost.sdk.base.ChartboostConfig.init(RuntimeEnvironment.getApplication(), "app-id;app-signature");
        assertEquals("app-id", ChartboostTestAccess.appId());
        assertEquals("app-signature", ChartboostTestAccess.appSignature());
        // Without ";" the keys stay.
        com.chartboost.sdk.base.ChartboostConfig.init(RuntimeEnvironment.getApplication(), "other");
        assertEquals("app-id", ChartboostTestAccess.appId());
    }

    @Test
    public void decryptReadsBase64() {
        assertEquals("hi", new FastEncryption().decrypt("aGk=", "any key"));
        assertEquals("{\"a\":1}", Encryption.decrypt("eyJhIjoxfQ=="));
    }

    @Test
    public void openAppUsesTheStoreElseTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // No store app answers; a browser does.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.game")), browser);
        CustomUtils.OpenApp(app, "com.example.game");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", web.getDataString());

        // With checking off the market intent starts at once; FLAG_ACTIVITY_NEW_TASK is needed to
        // start an activity from an application context.
        shadowOf(app).checkActivities(false);
        CustomUtils.OpenApp(app, "com.example.game");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

/*
 * Holds the StartApp SDK setup shared by the ad wrappers. init with an Application stores the key
 * and initialises the SDK, and the Activity overload initialises again once with that stored key.
 * writePersonalizedAdsConsent records the user's consent with the SDK and notes in preferences
 * that the dialog was shown.
 */
package com.startapp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartappConfig {

    /**
     * This is read when the SDK is initialised, so it must be set before either init method is
     * called.
     */
    public static Boolean enableReturnAds = false;
    private static Boolean isInit = false;
    protected static String key;

    private static final String SHARED_PREFS_GDPR_SHOWN =  "gdpr_dialog_was_shown";

    /**
     * This overload does not set isInit, so the first Activity init after it still runs
     * StartAppSDK.init once more.
     */
    public static void init(Application context,String key) {

        StartappConfig.key = key;
        StartAppSDK.init(context.getApplicationContext(), StartappConfig.key, enableReturnAds);
        StartAppAd.disableSplash();
        // Disabling runs last, so auto interstitials end up disabled after this call.
        StartAppAd.enableAutoInterstitial();
        StartAppAd.disableAutoInterstitial();
    }

    public static void  init (Activity activity){
        if (!isInit) {
            // This uses the key stored by the Application overload. If that has not run yet, the
            // key is still null.
            StartAppSDK.init(activity, StartappConfig.key, enableReturnAds);
            isInit = true;
        }
       }

    @SuppressLint("ApplySharedPref")
    public static void writePersonalizedAdsConsent(final Activity activity, final boolean hasConsent) {

        StartAppSDK.setUserConsent (activity,
                "pas",
                System.currentTimeMillis(),
                hasConsent);
        // getPreferences uses a file private to this activity. commit writes it synchronously
        // before returning.
        activity.getPreferences(Context.MODE_PRIVATE)
                .edit().putBoolean(SHARED_PREFS_GDPR_SHOWN, true)
                .commit();
    }
}

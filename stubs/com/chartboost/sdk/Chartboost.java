// Stand-in for the Chartboost SDK (an ad service that no registry serves): see README.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * The static SDK. Caching a location fills on the main thread once startWithAppId had both ids,
 * else fails. Showing a cached interstitial displays it until the back press or onDestroy closes
 * it; showing one that is not cached shows it as soon as it is. Showing a cached rewarded video
 * only uses it up: it reports nothing, as the delegate has no rewarded callbacks.
 */
public class Chartboost {
    private static boolean started;
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static final Set<String> cachedVideos = new HashSet<>();
    private static final Set<String> showOnCache = new HashSet<>();
    private static String showing;

    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
    }

    /** The host forwards its lifecycle itself, and the stand-in logs nothing: these change nothing. */
    public static void setActivityCallbacks(boolean enabled) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static boolean hasInterstitial(String location) {
        return cachedInterstitials.contains(location);
    }

    public static void cacheInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                showOnCache.remove(location);
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
                return;
            }
            cachedInterstitials.add(location);
            delegate.didCacheInterstitial(location);
            if (showOnCache.remove(location)) showInterstitial(location);
        });
    }

    public static void showInterstitial(String location) {
        if (!cachedInterstitials.contains(location)) {
            showOnCache.add(location);
            return;
        }
        if (showing != null || !delegate.shouldDisplayInterstitial(location)) return;
        cachedInterstitials.remove(location);
        showing = location;
        delegate.willDisplayInterstitial(location);
        delegate.didDisplayInterstitial(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cachedVideos.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) cachedVideos.add(location);
        });
    }

    public static void showRewardedVideo(String location) {
        cachedVideos.remove(location);
    }

    /** True when an open interstitial took the back press and closed. */
    public static boolean onBackPressed() {
        if (showing == null) return false;
        close();
        return true;
    }

    private static void close() {
        String location = showing;
        showing = null;
        delegate.didDismissInterstitial(location);
        delegate.didCloseInterstitial(location);
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        if (showing != null) close();
    }
}

/*
 * Shows an InMobi banner as an AdapterItem view. The constructor turns the configured ad ID into
 * the numeric placement the SDK takes, builds the banner, and init sizes it from the AdsSize and
 * nests it, hidden, in an inflated RelativeLayout that getView hands out. SetListener relays the
 * banner's events to an AdsListener. On the first successful load it calls loaded(), which shows
 * the container and sets the flag that stops loadAd from requesting again.
 */
package com.inmobi.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.model.AdsSize;
import com.google.android.gms.base.model.Items.AdapterItem;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

@SuppressLint("ViewConstructor")
public class InMobiAdapterItemAd
        extends AdapterItem {
    private static final String TAG = "InMobiAdapterItemAd";
    private InMobiBanner bannerAd;
    private AdsConfig config;
    /**
     * Size in dp, not pixels; getSize overwrites both from the config before init converts them.
     */
    private int BANNER_WIDTH = 320;
    private int BANNER_HEIGHT = 50;
    /**
     * Set only by loaded() and never cleared, so once an ad arrives, loadAd stops requesting.
     */
    private boolean loaded = false;
    /**
     * Root of the inflated layout, kept apart from this item because inflate is called with
     * attachToRoot false.
     */
    View view;
    RelativeLayout adContainer;
    private Activity activity;

    public InMobiAdapterItemAd(Activity activity, AdsConfig config) {
        // The base item gets the application context, not the Activity.
        super(activity.getApplicationContext(), config);
        this.config = config;

        // Kept as the placement ID when getAdsID() does not parse as a long, for example null or
        // non-numeric text, because every exception from the parse is swallowed.
        long nID = 1473189489298L;

        try {
            nID = Long.parseLong(config.getAdsID());
        } catch (Exception ignored) {
        }

        // Must exist before init, which adds it to the container.
        bannerAd = new InMobiBanner(activity.getApplicationContext(), nID);
        init();
    }

    /**
     * Prefers the container built by init, then the bare banner, then this item.
     */
    @Override
    public ViewGroup getView() {
        if (adContainer != null) {
            return adContainer;
        } else if (bannerAd != null) {
            return bannerAd;
        } else {
            return this;
        }

    }

    private void init() {
        // Runs first so the size fields hold the configured dp values before they are converted.
        getSize();

        // Example: 320 x 50 dp at density 2.0 gives 640 x 100 px.
        int adWidthInPixelUnits = toPixelUnits(BANNER_WIDTH);
        int adHeightInPixelUnits = toPixelUnits(BANNER_HEIGHT);


        // Inflated with this as parent only for layout parameters and left unattached, so the
        // container can be placed wherever getView's caller puts it.
        view = LayoutInflater.from(super.getContext())
                .inflate(R.layout.ads_inmobi_banner, this, false);
        adContainer = view.findViewById(R.id.banner);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidthInPixelUnits, adHeightInPixelUnits);
        adContainer.addView(bannerAd, params);
        // Stays hidden until loaded() runs on a successful load.
        adContainer.setVisibility(GONE);
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 1.75 is 87.5, which becomes 88 px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = super.getContext().getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    private void refreshDrawable() {
        view.refreshDrawableState();
        view.invalidate();
        view.requestLayout();
        view.postInvalidate();
        view.forceLayout();
        if (view.getRootView() != null) {
            view.getRootView().refreshDrawableState();
            view.getRootView().invalidate();
            view.getRootView().requestLayout();
        }
    }

    /**
     * Maps AdsSize to a dp size. BANNER_SMALL and BANNER_AUTO share 300 x 50, and any unmatched
     * value, including null, falls back to 320 x 50. For BANNER_FULL the dp width is truncated:
     * 1080 px at density 2.75 is 392.7 dp, stored as 392, which toPixelUnits turns back into 1078
     * px.
     */
    private void getSize() {
        AdsSize type = config.getAdsSize();
        if (type == AdsSize.BANNER_SMALL || type == AdsSize.BANNER_AUTO) {
            BANNER_WIDTH = 300;
            BANNER_HEIGHT = 50;
        } else if (config.getAdsSize() == AdsSize.BANNER_LARGE) {
            BANNER_WIDTH = 320;
            BANNER_HEIGHT = 50;
        } else if (config.getAdsSize() == AdsSize.BANNER_MEDIUM_RECTANGLE) {
            BANNER_WIDTH = 320;
            BANNER_HEIGHT = 250;
        } else if (config.getAdsSize() == AdsSize.BANNER_SMALL_RECTANGLE) {
            BANNER_WIDTH = 50;
            BANNER_HEIGHT = 50;
        } else if (config.getAdsSize() == AdsSize.BANNER_FULL) {
            // The screen width in dp, since toPixelUnits scales it to pixels again.
            BANNER_WIDTH = (int) (super.getContext().getResources().getDisplayMetrics().widthPixels
                    / super.getContext().getResources().getDisplayMetrics().density);
            BANNER_HEIGHT = 50;
        } else {
            BANNER_WIDTH = 320;
            BANNER_HEIGHT = 50;
        }
    }

    @Override
    public void loadAd() {
        // Until SetListener's callback calls loaded(), every call starts a new request.
        super.loadAd();
        if (bannerAd != null && !loaded) {
            bannerAd.load();
        }
    }

    /**
     * Reveals the banner and the container that init set to GONE.
     */
    private void loaded() {
        loaded = true;
        if (bannerAd != null ) {
            bannerAd.setVisibility(VISIBLE);
        }
        if (adContainer != null ) {
            adContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Without this call loaded() never runs, so the container stays GONE and loadAd keeps
     * requesting. The AdsListener is captured by the anonymous class, and each call installs a new
     * one.
     */
    @Override
    public final void SetListener(AdsListener listener) {
        if (bannerAd != null) {
            bannerAd.setListener(new BannerAdEventListener() {
                 @Override
                 public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                     super.onAdLoadSucceeded(inMobiBanner);
                     Log.d(TAG, "InMobiBanner-onAdLoadSucceeded");
                     // The listener hears of the load before the container becomes visible.
                     listener.onAdLoaded();
                     loaded();
                 }

                 @Override
                 public void onAdLoadFailed(InMobiBanner inMobiBanner,
                                            InMobiAdRequestStatus inMobiAdRequestStatus) {
                     super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                     Log.d(TAG, "InMobiBanner-" + "Banner ad failed to load with error: " + inMobiAdRequestStatus.getMessage());
                     // Every failure reaches the listener as code 0; the SDK status appears only
                     // in the log.
                     listener.onAdFailedToLoad(0);
                 }

                 @Override
                 public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                     super.onAdClicked(inMobiBanner, map);
                     Log.d(TAG, "InMobiBanner-onAdClicked");
                     listener.onAdClicked();
                 }

                 @Override
                 public void onAdDisplayed(InMobiBanner inMobiBanner) {
                     super.onAdDisplayed(inMobiBanner);
                     Log.d(TAG, "InMobiBanner-onAdDisplayed");
                     // A display of the banner is reported as an impression.
                     listener.onAdImpression();
                 }

                 @Override
                 public void onAdDismissed(InMobiBanner inMobiBanner) {
                     super.onAdDismissed(inMobiBanner);
                     Log.d(TAG, "InMobiBanner-onAdDismissed");
                     listener.onAdClosed();
                 }

                 @Override
                 public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                     super.onUserLeftApplication(inMobiBanner);
                     Log.d(TAG, "InMobiBanner-onUserLeftApplication");
                     listener.onAdLeftApplication();
                 }

                 @Override
                 public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                     super.onRewardsUnlocked(inMobiBanner, map);
                     Log.d(TAG, "InMobiBanner-onRewardsUnlocked");
                     // The reward amount is always 1, whatever the map holds.
                     listener.onRewarded(1);
                 }

                 @Override
                 public void onRequestPayloadCreated(byte[] bytes) {
                     super.onRequestPayloadCreated(bytes);
                     Log.d(TAG, "InMobiBanner-onRequestPayloadCreated");
                 }

                 @Override
                 public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                     super.onRequestPayloadCreationFailed(inMobiAdRequestStatus);
                     Log.d(TAG, "InMobiBanner-onRequestPayloadCreationFailed");
                 }

             }
            );
        }
    }
}

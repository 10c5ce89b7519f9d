/*
 * Runs the ad library end to end under Robolectric and prints what happens rather than asserting
 * anything. The run builds an AdsManager with app keys and saves a config read from a classpath
 * text file. Only after that does it load and show an interstitial and a rewarded ad, each
 * reporting through a Printer, fill a list adapter, load a Facebook banner into a container, and
 * start ScoreActivity and MainActivityBig. Each load is followed by idle(), so callbacks posted to
 * the main looper run before the result is printed.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.player.MainActivityBig;
import com.facebook.ads.base.FacebookBannerAd;
import com.facebook.soloader.SoLoader;
import com.google.ads.AdsManager;
import com.google.ads.base.interstitial.InterstitialAds;
import com.google.ads.base.list.AdapterItemViewAds;
import com.google.ads.base.list.RecyclerViewAds;
import com.google.ads.base.rewarded.RewardedAds;
import com.google.android.gms.ads.modern.R;
import com.google.android.gms.base.listeners.AdsListener;
import com.ralbemex.score.ScoreActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

/**
 * A short run of the library as an app uses it, with Robolectric as the host:
 * mvn -q test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    /** Prints every event an ad reports. */
    static class Printer extends AdsListener {
        /**
         * The label each printed event line starts with.
         */
        private final String ad;

        Printer(String ad) {
            this.ad = ad;
        }

        private void say(String event) {
            // Events are indented by two spaces, under the heading line printed for each ad
            // format.
            System.out.println("  " + ad + ": " + event);
        }

        @Override public void onAdLoaded() { say("loaded"); }
        @Override public void onAdFailedToLoad(int errorCode) { say("failed " + errorCode); }
        @Override public void onAdOpened() { say("opened"); }
        @Override public void onAdClosed() { say("closed"); }
        @Override public void onAdImpression() { say("impression"); }
        @Override public void onVideoCompleted() { say("video completed"); }
        @Override public void onRewarded(Object reward) { say("rewarded"); }
    }

    /** The app's list adapter: its own rows are strings, the base adds the ad rows. */
    static class Rows extends RecyclerViewAds {
        Rows(Activity activity) {
            super(activity);
            addList(Arrays.asList("one", "two", "three", "four", "five", "six"));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The run never attaches this adapter to a RecyclerView, so it creates no holders.
            return null;
        }

        String describe() {
            StringBuilder rows = new StringBuilder();
            // recyclerViewItems mixes the app's strings with the AdapterItemViewAds rows the base
            // inserted; each ad row prints as the simple class name of its view.
            for (Object row : recyclerViewItems) {
                rows.append(row instanceof AdapterItemViewAds
                        ? "[ad " + ((AdapterItemViewAds) row).getView().getClass().getSimpleName() + "]" : row).append(' ');
            }
            // trim drops the space appended after the last row.
            return rows.toString().trim();
        }
    }

    private static void idle() {
        // Runs the callbacks posted to the main looper, which is where loads report their results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a device does for the app: native libraries and Picasso's provider.
        SoLoader.setInTestMode();
        Robolectric.setupContentProvider(PicassoProvider.class);

        AdsManager manager = new AdsManager(app);
        manager.setAppKeyGoogle("ca-app-pub-0000000000000000~0000000000");
        manager.setAppKeyStartApp("200000000");
        manager.setAppKeyChartboost("chartboost-app;chartboost-signature");
        manager.setAppKeyInMobi("inmobi-account");
        manager.setDEBUG(false);
        // build is called after all the keys are set, and the config is saved only after build.
        manager.build(app);
        try (InputStream in = AdsExample.class.getResourceAsStream("/example/ads-config.txt")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token; trim then drops the trailing newline.
            String config = new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim();
            // Prints whether the config was accepted, and the country code AdsManager holds after
            // saving it.
            System.out.println("SaveConfig: " + AdsManager.SaveConfig(config) + ", country " + AdsManager.getCountryCode());
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("Interstitial (" + AdsManager.InterstitialType.adsNetworks + "):");
        InterstitialAds interstitial = new InterstitialAds(activity, "", false);
        interstitial.SetListener(new Printer("interstitial"));
        interstitial.loadAd(false);
        idle();
        // showAd is called after idle(), so the load callbacks have already run and its result
        // shows whether the ad was ready.
        System.out.println("  shown: " + interstitial.showAd());

        System.out.println("Rewarded (" + AdsManager.RewardedType.adsNetworks + "):");
        RewardedAds rewarded = new RewardedAds(activity, "", false);
        rewarded.SetListener(new Printer("rewarded"));
        rewarded.loadAd(false);
        idle();
        System.out.println("  shown: " + rewarded.showAd());

        System.out.println("List, an ad every " + AdsManager.AdapterListType.AdsCountPerItem + " rows:");
        System.out.println("  " + new Rows(activity).describe());

        System.out.println("Banner (" + AdsManager.BannerType.adsNetworks + "):");
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id, because FacebookBannerAd is given an id and not the view;
        // setContentView attaches the container so the id can be found in the activity.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FacebookBannerAd banner = new FacebookBannerAd(activity, AdsManager.BannerType.getAdsConfig(), container.getId());
        banner.SetListener(new Printer("banner"));
        banner.loadAd();
        idle();
        // Prints the class of the first child the banner put into the container, and whether the
        // container is visible.
        System.out.println("  container holds " + container.getChildAt(0).getClass().getName()
                + ", visible: " + (container.getVisibility() == View.VISIBLE));

        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView levels = score.findViewById(R.id.scoreRecyclerView);
        System.out.println("Score screen: " + levels.getAdapter().getItemCount() + " levels from the config");

        MainActivityBig big = Robolectric.buildActivity(MainActivityBig.class).setup().get();
        System.out.println("MainActivityBig shows "
                + ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0).getClass().getSimpleName());
    }
}

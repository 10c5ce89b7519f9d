/*
 * Robolectric tests of list, banner and native ads. Each test first saves a config through
 * apply(), then builds an adapter, list item or banner, idles the main looper so the posted
 * callbacks run, and checks the Recorder's words and the views' parents, sizes and visibility.
 * Items follow the config saved just before they are built, so a test can save several configs in
 * turn and build one item after each. setUp gives every test a fresh activity whose content view
 * is a FrameLayout with a generated id, used as the banner container.
 */
package com.google.ads.base.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.base.FacebookBannerAd;
import com.facebook.ads.base.RecyclerManager;
import com.google.ads.AdsHost;
import com.google.ads.AdsManager;
import com.google.ads.base.Recorder;
import com.google.ads.base.design.NoneAdapterItem;
import com.google.ads.model.MainConfig;
import com.google.ads.policies.PolicyBanner;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.modern.google.GoogleBannerAd;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.model.AdsSize;
import com.inmobi.base.InMobiBannerAd;
import com.inmobi.base.InMobiNativeAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.base.StartappBannerAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListBannerNativeTest {
    /** An app's adapter: its own text rows, ad rows through the base. */
    static class RowsAdapter extends RecyclerViewAds {
        /**
         * addList hands the app rows to the base, which places ad items among them by the list
         * config's AdsCountPerItem; with a count of 3, seven rows become eleven entries with ads
         * at 0, 3, 6 and 9.
         */
        RowsAdapter(Activity activity, List<String> rows) {
            super(activity);
            addList(rows);
        }

        /**
         * Reads the base's mixed entry list, so a position yields either a row String or an
         * AdapterItemViewAds.
         */
        Object row(int position) {
            return recyclerViewItems.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Ad view types pass through so the base can make and bind their holders; every other
            // type becomes 0, served by a single TextView holder.
            int type = super.getItemViewType(position);
            return isAdsHolder(type) ? type : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (isAdsHolder(viewType)) return super.onCreateViewHolder(parent, viewType);
            TextView text = new TextView(parent.getContext());
            // setHeight takes pixels; in the first test's 60-pixel-tall list this keeps all but
            // the first rows off screen.
            text.setHeight(40);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (HolderIsAds(holder)) super.onBindViewHolder(holder, position);
            else ((TextView) holder.itemView).setText((String) recyclerViewItems.get(position));
        }
    }

    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        AdsHost.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
    }

    /**
     * Runs every task queued on the paused main looper, so callbacks posted there are seen by the
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Encodes a MainConfig holding the given slots and saves it; the assertTrue makes a rejected
     * config fail here rather than in a later assertion.
     */
    private static void apply(ConfigObject... slots) {
        MainConfig config = new MainConfig();
        config.CnfList.addAll(Arrays.asList(slots));
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
    }

    /**
     * One ListType slot with a single ad of the same network and unit id "123"; perItem sets the
     * ad spacing, and size, written into that ad, picks the view size, with "" used where size
     * does not matter.
     */
    private static ConfigObject list(String network, int perItem, String size) {
        ConfigObject slot = AdsHost.slot("ListType", network, AdsHost.ad(network, "123"));
        slot.AdsCountPerItem = perItem;
        slot.CnfAd.get(0).AdsSize = size;
        return slot;
    }

    @Test
    public void listAdsStandEveryCountAndLoadInAChain() {
        apply(list("FACEBOOK", 3, ""));
        RowsAdapter adapter = new RowsAdapter(activity, Arrays.asList("a", "b", "c", "d", "e", "f", "g"));
        // Seven rows with a count of 3 go ad, two rows, ad and so on, giving 7 + 4 = 11 entries.
        assertEquals(11, adapter.getItemCount());
        for (int position : new int[]{0, 3, 6, 9}) assertTrue(adapter.row(position) instanceof AdapterItemViewAds);
        assertEquals("b", adapter.row(2));

        // Only the first rows fit on screen; the first ad's load chains to the others.
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Measuring and laying out by hand at 320 by 60 makes RecyclerView bind only the holders
        // that fit.
        container.addView(recyclerView, new FrameLayout.LayoutParams(320, 60));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 320, 60);
        idle();
        View firstAd = ((AdapterItemViewAds) adapter.row(0)).getView();
        // The first ad's view sits inside the holder at child 0, and the first text row follows
        // it.
        assertSame(recyclerView.getChildAt(0), firstAd.getParent());
        assertEquals("a", ((TextView) recyclerView.getChildAt(1)).getText().toString());
        View lastAd = ((AdapterItemViewAds) adapter.row(9)).getView();
        // Position 9 was never bound, so its view has no parent.
        assertNull(lastAd.getParent());
        assertEquals(View.VISIBLE, firstAd.getVisibility());
        // Visible though never shown: its load came through the chain started by the first ad.
        assertEquals(View.VISIBLE, lastAd.getVisibility());

        // Bound again, as when it scrolls back into view, the first ad starts no new load, which
        // would take its listener back: a click still reaches the one the app set.
        Recorder events = new Recorder();
        ((AdapterItemViewAds) adapter.row(0)).setAdsListener(events);
        adapter.onBindViewHolder(recyclerView.findViewHolderForAdapterPosition(0), 0);
        idle();
        firstAd.performClick();
        // Only the click arrives; no loaded or impression word means the rebind started no load.
        assertEquals(Arrays.asList("clicked"), events.events);
    }

    @Test
    public void listItemsFollowTheNetworkAndSize() {
        // Google: a publisher banner that loads with the config's unit id.
        apply(list("GOOGLE", 10, "BANNER_LARGE"));
        // The item is given BANNER_SMALL while the slot says BANNER_LARGE; only the view's class
        // is checked here.
        AdapterItemViewAds google = new AdapterItemViewAds(activity, AdsSize.BANNER_SMALL);
        assertTrue(google.getView() instanceof PublisherAdView);
        Recorder googleEvents = new Recorder();
        google.setAdsListener(googleEvents);
        google.loadAd();
        idle();
        // After one idle the Google item has reported, in order, its load, the request for the
        // next ads and an impression.
        assertEquals(Arrays.asList("loaded", "next", "impression"), googleEvents.events);

        // InMobi: its own container, hidden until the banner loads; StartApp: its banner view.
        apply(list("INMOBI", 10, "BANNER_MEDIUM_RECTANGLE"));
        AdapterItemViewAds inMobi = new AdapterItemViewAds(activity, null);
        RelativeLayout banner = (RelativeLayout) inMobi.getView();
        assertEquals(com.inmobi.base.R.id.banner, banner.getId());
        float density = activity.getResources().getDisplayMetrics().density;
        // A medium rectangle is 250 dp tall, converted to pixels: at density 1.5 that is 375.
        assertEquals(Math.round(250 * density), banner.getChildAt(0).getLayoutParams().height);
        inMobi.setAdsListener(new Recorder());
        inMobi.loadAd();
        // The banner stays GONE until the idle delivers its load.
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The full-width banner is as wide as the screen.
        apply(list("INMOBI", 10, "BANNER_FULL"));
        RelativeLayout full = (RelativeLayout) new AdapterItemViewAds(activity, null).getView();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, full.getChildAt(0).getLayoutParams().width);
        apply(list("STARTAPP", 10, "BANNER_AUTO"));
        assertTrue(new AdapterItemViewAds(activity, null).getView() instanceof Banner);
        // A RANDOM slot whose only ad is Facebook's produces a Facebook AdView.
        apply(AdsHost.slot("ListType", "RANDOM", AdsHost.ad("FACEBOOK", "fb")));
        assertTrue(new AdapterItemViewAds(activity, null).getView() instanceof com.facebook.ads.AdView);

        // An inactive list type: no ad rows, and an ad item is the placeholder.
        ConfigObject off = list("GOOGLE", 2, "");
        off.Active = false;
        apply(off);
        // The inactive slot adds no ad entries: three rows give three entries.
        assertEquals(3, new RowsAdapter(activity, Arrays.asList("a", "b", "c")).getItemCount());
        assertTrue(new AdapterItemViewAds(activity, null).getView() instanceof NoneAdapterItem);
    }

    @Test
    public void bannersGoIntoTheContainerAndReport() {
        ConfigObject google = AdsHost.slot("BannerType", "GOOGLE", AdsHost.ad("GOOGLE", "unit"));
        apply(google);
        Recorder googleEvents = new Recorder();
        // The Google banner gets no loadAd call here, yet after the idle it has reported a load
        // and added one child to the container.
        new GoogleBannerAd(activity, AdsManager.BannerType.getAdsConfig(), container.getId()).SetListener(googleEvents);
        idle();
        assertEquals(Arrays.asList("loaded", "next"), googleEvents.events);
        assertEquals(1, container.getChildCount());

        apply(AdsHost.slot("BannerType", "FACEBOOK", AdsHost.ad("FACEBOOK", "fb")));
        FacebookBannerAd facebook = new FacebookBannerAd(activity, AdsManager.BannerType.getAdsConfig(), container.getId());
        Recorder facebookEvents = new Recorder();
        facebook.SetListener(facebookEvents);
        // Before loadAd the container is GONE; after the idle it is shown.
        assertEquals(View.GONE, container.getVisibility());
        facebook.loadAd();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Arrays.asList("loaded", "next", "impression", "opened"), facebookEvents.events);

        apply(AdsHost.slot("BannerType", "INMOBI", AdsHost.ad("INMOBI", "5")));
        InMobiBannerAd inMobi = new InMobiBannerAd(activity, AdsManager.BannerType.getAdsConfig(), container.getId());
        Recorder inMobiEvents = new Recorder();
        inMobi.SetListener(inMobiEvents);
        inMobi.loadAd();
        idle();
        // The InMobi banner puts its own view into the container and makes that view visible.
        assertSame(container, inMobi.getView().getParent());
        assertEquals(View.VISIBLE, inMobi.getView().getVisibility());
        // InMobi reports no "next" word, only load and impression.
        assertEquals(Arrays.asList("loaded", "impression"), inMobiEvents.events);
        ConfigObject full = AdsHost.slot("BannerType", "INMOBI", AdsHost.ad("INMOBI", "5"));
        full.CnfAd.get(0).AdsSize = "BANNER_FULL";
        apply(full);
        ViewGroup fullBanner = new InMobiBannerAd(activity, AdsManager.BannerType.getAdsConfig(), container.getId()).getView();
        // BANNER_FULL makes the first child as wide as the screen in pixels, as in the list item
        // test.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, fullBanner.getChildAt(0).getLayoutParams().width);

        apply(AdsHost.slot("BannerType", "STARTAPP", AdsHost.ad("STARTAPP", "s")));
        StartappBannerAd startApp = new StartappBannerAd(activity, AdsManager.BannerType.getAdsConfig(), container.getId());
        Recorder startAppEvents = new Recorder();
        startApp.SetListener(startAppEvents);
        startApp.loadAd();
        idle();
        View startAppBanner = container.getChildAt(container.getChildCount() - 1);
        assertTrue(startAppBanner instanceof Banner);
        assertEquals(View.VISIBLE, startAppBanner.getVisibility());
        // StartApp reports next before loaded, the reverse of the Google and Facebook order.
        assertEquals(Arrays.asList("next", "loaded"), startAppEvents.events);
    }

    @Test
    public void nativeAdsLoadAndComeFromOneManager() {
        apply(AdsHost.slot("NativeBanner", "INMOBI", AdsHost.ad("INMOBI", "9")));
        Recorder events = new Recorder();
        InMobiNativeAd nativeAd = new InMobiNativeAd(activity,
                ((PolicyBanner) AdsManager.getDynamicConfig("NativeBanner")).getAdsConfig());
        nativeAd.SetListener(events);
        // After loadAd(true) and one idle only the load is reported.
        nativeAd.loadAd(true);
        idle();
        assertEquals(Arrays.asList("loaded"), events.events);

        List<String> managerEvents = new ArrayList<>();
        NativeAdsManager.Listener listener = new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                managerEvents.add("loaded");
            }

            @Override
            public void onAdError(AdError adError) {
                managerEvents.add("error");
            }
        };
        for (int call = 1; call <= 5; call++) {
            RecyclerManager.setNativeAds(activity, "house", listener);
            idle();
            assertNotNull(RecyclerManager.getNativeAds());
        }
        // A get with no set just before it returns null.
        assertNull(RecyclerManager.getNativeAds());
        RecyclerManager.setNativeAds(activity, "house", listener);
        idle();
        assertNotNull(RecyclerManager.getNativeAds());
        // Across six setNativeAds calls the listener heard exactly two events, so most calls
        // produce no callback.
        assertEquals(2, managerEvents.size());
    }
}

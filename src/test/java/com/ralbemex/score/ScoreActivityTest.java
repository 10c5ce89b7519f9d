/*
 * Drives ScoreActivity under Robolectric through its default levels, levels passed in a
 * ScoreBundle extra, and the state its buttons leave behind. setUp saves an ad config with Google
 * interstitial and rewarded slots. Each test opens the activity through start(), which runs posted
 * main-looper work and lays out the list so that row() and text() can read its children. After a
 * test, endAdFreeTime resets static state in AdsManager and ScoreActivity that would otherwise
 * carry over into the next test.
 */
package com.ralbemex.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.ads.AdsHost;
import com.google.ads.AdsManager;
import com.google.ads.base.interstitial.InterstitialAds;
import com.google.ads.data.StorageData;
import com.google.ads.model.MainConfig;
import com.google.ads.model.ScoreConfig;
import com.google.android.gms.ads.modern.R;
import com.google.gson.Gson;
import com.ralbemex.score.adapter.ScoreAdapter;
import com.ralbemex.score.model.ScoreBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    @Before
    public void setUp() {
        AdsHost.setUp();
        MainConfig config = new MainConfig();
        config.CnfList.add(AdsHost.slot("ScoreTypeInterstitial", "GOOGLE", AdsHost.ad("GOOGLE", "inter-unit")));
        config.CnfList.add(AdsHost.slot("ScoreTypeReward", "GOOGLE", AdsHost.ad("GOOGLE", "reward-unit")));
        // Asserting on SaveConfig makes a config that fails to save stop the test here, rather
        // than show up later as ads that never load.
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(config)));
    }

    /** The saved ad-free time stays cached in AdsManager for the whole run: end it for the next tests. */
    @After
    public void endAdFreeTime() throws Exception {
        Field cached = AdsManager.class.getDeclaredField("scoreActiveTime");
        cached.setAccessible(true);
        cached.setLong(null, -1);
        Field global = AdsManager.class.getDeclaredField("GlobalAdsActive");
        global.setAccessible(true);
        // The rewarded test turns global ads off (it asserts isGlobalAdsActive is false), so the
        // flag is set back on here for the tests that follow.
        global.setBoolean(null, true);
        // ScoreActivity holds its config in a static field, so it is cleared to give each test's
        // activity a fresh start.
        ScoreActivity.config = null;
    }

    /**
     * The duration goes into lastTime, and Message "Level n" is the header text a row shows, which
     * the bundle test checks as "Level 2".
     */
    private static ScoreConfig level(int level, String adsClass, long duration) {
        ScoreConfig config = new ScoreConfig();
        config.level = level;
        config.adsClass = adsClass;
        config.lastTime = duration;
        config.Message = "Level " + level;
        return config;
    }

    private static ScoreActivity start(Intent intent) {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main looper before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.scoreRecyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so this 480 by
        // 2000 px layout is what lets row() find the rows as children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        return activity;
    }

    private static View row(ScoreActivity activity, int position) {
        // getChildAt counts attached children, which matches adapter positions here only because
        // the list is never scrolled.
        return ((RecyclerView) activity.findViewById(R.id.scoreRecyclerView)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int resourceOf(android.graphics.drawable.Drawable drawable) {
        // Robolectric's shadow records which resource a drawable was created from, so drawables
        // can be compared by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void withoutExtraShowsTheBuiltInLevels() {
        // With no bundle extra, the activity falls back to its built-in list of three levels.
        ScoreActivity activity = start(new Intent());
        RecyclerView rows = activity.findViewById(R.id.scoreRecyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ads_btn_a_day), text(row(activity, 0), R.id.ads_btn_header_val));
        assertEquals(activity.getString(R.string.ads_btn_a_week), text(row(activity, 2), R.id.ads_btn_header_val));
        // The gray icon is the state when no ad-free time has been saved.
        assertEquals(R.drawable.adblock_gray, resourceOf(((ImageView) activity.findViewById(R.id.no_ads_icon)).getDrawable()));
        assertEquals(activity.getResources().getColor(R.color.score_ads_bg_color), activity.getWindow().getStatusBarColor());

        // The first level's interstitial was loaded, so its button shows it and no toast says
        // it is loading.
        row(activity, 0).findViewById(R.id.ads_score_button_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bundleLevelsAndColourAndTheRowStates() {
        ScoreBundle bundle = new ScoreBundle();
        // The levels go in as JSON in bundle.data, with durations of 1 h, 2 h and 10 h in
        // milliseconds.
        bundle.data = new Gson().toJson(Arrays.asList(level(1, "Interstitial", 3600000L),
                level(2, "Rewarded", 7200000L), level(3, "Rewarded", 36000000L)));
        bundle.BackgroundColor = Color.MAGENTA;
        ScoreActivity activity = start(new Intent().putExtra(bundle.KEY, bundle));
        assertEquals(Color.MAGENTA, activity.getWindow().getStatusBarColor());
        // A second start without a bundle gets the default colour again, so the magenta from the
        // earlier bundle does not carry over.
        assertEquals(activity.getResources().getColor(R.color.score_ads_bg_color),
                start(new Intent()).getWindow().getStatusBarColor());
        assertEquals("Level 2", text(row(activity, 1), R.id.ads_btn_header_val));

        // Before any ad: the first row is active, the others wait for it.
        View first = row(activity, 0);
        assertTrue(first.findViewById(R.id.ads_score_button_layout).isEnabled());
        assertEquals(R.drawable.no_ads_btn_default, resourceOf(first.findViewById(R.id.ads_score_button_layout).getBackground()));
        assertEquals(activity.getString(R.string.ads_adblock_not_active), text(first, R.id.text_timeline_header_title));
        assertTrue(text(first, R.id.text_timeline_title).startsWith("Open the ad"));
        View second = row(activity, 1);
        assertFalse(second.findViewById(R.id.ads_score_button_layout).isEnabled());
        assertEquals(R.drawable.no_ads_btn_default_gray, resourceOf(second.findViewById(R.id.ads_score_button_layout).getBackground()));
        assertEquals(R.drawable.ic_marker_inactive, resourceOf(((TimelineView) second.findViewById(R.id.time_marker)).getDrawable()));

        // With ad-free time saved past the first level, that row is passed (green) and the next
        // one is active.
        ScoreConfig saved = level(1, "Interstitial", 0);
        // lastTime is stored as an absolute end time here: now + 2 h is beyond level 1's 1 h, so
        // level 1 counts as passed.
        saved.lastTime = System.currentTimeMillis() + 2 * 3600000L;
        StorageData.SaveScore(saved);
        // The activity is started again so that it reads the score saved just above.
        activity = start(new Intent().putExtra(bundle.KEY, bundle));
        first = row(activity, 0);
        assertEquals(R.drawable.icon_ok_green, resourceOf(((TimelineView) first.findViewById(R.id.time_marker)).getDrawable()));
        assertEquals(R.drawable.no_ads_btn_default_green, resourceOf(first.findViewById(R.id.ads_score_button_layout).getBackground()));
        assertEquals(activity.getString(R.string.ads_adblock_active), text(first, R.id.text_timeline_date));
        second = row(activity, 1);
        assertTrue(second.findViewById(R.id.ads_score_button_layout).isEnabled());
        assertTrue(text(second, R.id.text_timeline_title).startsWith("Watch the video"));
        assertEquals(R.drawable.adblock_green, resourceOf(((ImageView) activity.findViewById(R.id.no_ads_icon)).getDrawable()));

        // The adapter's own list passed again keeps its rows, and a passed row's holder reused
        // for an active row shows its title again.
        List<ScoreLineModel> models = new ArrayList<>();
        // The adapter is built directly, with a click listener that does nothing, to test binding
        // on its own.
        ScoreAdapter adapter = new ScoreAdapter(activity, models, (v, model) -> { });
        for (ScoreStatus status : new ScoreStatus[]{ScoreStatus.ACTIVE, ScoreStatus.PASSIVE}) {
            // Level numbers come from models.size() + 1, so the two models are levels 1 and 2.
            ScoreLineModel model = new ScoreLineModel(level(models.size() + 1, "Rewarded", 3600000L));
            model.setStatus(status);
            models.add(model);
        }
        adapter.SetData(models);
        // A count of 2 shows that the rows survive being set from the very list the adapter
        // already holds.
        assertEquals(2, adapter.getItemCount());
        // The FrameLayout only serves as the parent for inflating the row; it is never added to
        // the activity.
        ScoreAdapter.ScoreViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Position 1 is the PASSIVE model, whose title the binding hides.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.text_timeline_title).getVisibility());
        // The model is changed in place and the same holder is bound again, so binding has to set
        // the title's visibility in both directions and not only hide it.
        models.get(1).setStatus(ScoreStatus.ACTIVE);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.text_timeline_title).getVisibility());
    }

    @Test
    public void watchingTheRewardedVideoSuspendsAds() {
        ScoreBundle bundle = new ScoreBundle();
        // A single rewarded level of 24 h (86400000 ms).
        bundle.data = new Gson().toJson(Arrays.asList(level(1, "Rewarded", 86400000L)));
        Intent intent = new Intent().putExtra(bundle.KEY, bundle);

        // No ad is ready (networks without these formats): the click only says that the ad is
        // loading.
        MainConfig empty = new MainConfig();
        empty.CnfList.add(AdsHost.slot("ScoreTypeInterstitial", "FACEBOOK", AdsHost.ad("FACEBOOK", "f")));
        empty.CnfList.add(AdsHost.slot("ScoreTypeReward", "STARTAPP", AdsHost.ad("STARTAPP", "s")));
        assertTrue(AdsManager.SaveConfig(AdsHost.encode(empty)));
        ScoreActivity activity = start(intent);
        row(activity, 0).findViewById(R.id.ads_score_button_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.ads_loading), ShadowToast.getTextOfLatestToast());
        // A lastTime of 0 shows that the failed click saved no ad-free time.
        assertEquals(0, StorageData.GetScore().lastTime);

        // Calling setUp again restores the Google config, so the ads load this time.
        setUp();
        activity = start(intent);
        long before = System.currentTimeMillis();
        row(activity, 0).findViewById(R.id.ads_score_button_layout).performClick();
        // The score is read without idling the looper, so it must already be stored by the time
        // the click returns.
        long saved = StorageData.GetScore().lastTime;
        // The saved end time has to be at least 24 h plus one more hour (86400000 + 3600000 ms)
        // after the moment just before the click.
        assertTrue(saved >= before + 86400000L + 3600000L);
        assertEquals(R.drawable.adblock_green, resourceOf(((ImageView) activity.findViewById(R.id.no_ads_icon)).getDrawable()));
        assertFalse(AdsManager.isGlobalAdsActive());
        InterstitialAds ads = new InterstitialAds(activity, "ScoreTypeInterstitial", false);
        ads.loadAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        // A new interstitial for the score slot, loaded while ads are suspended, refuses to show.
        assertFalse(ads.showAd());
    }
}

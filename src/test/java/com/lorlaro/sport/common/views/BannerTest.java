/*
 * Builds an XBanner inside a Robolectric activity and checks its page count, the model given to
 * the adapter, how page selection is reported, and timed auto-play. setUp attaches the banner to
 * an activity, registers a listener that records selected positions, gives three models and an
 * adapter callback that records each model, then idles the main looper so work posted during setup
 * runs. Tests reach the ViewPager as the banner's first child and advance the paused main looper
 * to drive auto-play timing.
 */
package com.lorlaro.sport.common.views;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.common.views.banner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home/shop banner: pages, the page-change report, restoring a page and auto-play. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerTest {
    private XBanner banner;
    /**
     * Positions reported through onPageSelected, in the order they were reported; tests read the
     * last entry.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Models passed to loadBanner, in call order, so index 0 holds the first model bound.
     */
    private final List<Object> loaded = new ArrayList<>();

    @Before
    public void setUp() {
        // The banner goes into a real activity so it is attached to a window and its posted work
        // and layout can run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new XBanner(activity);
        activity.setContentView(banner);
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        banner.setData(android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c"), null);
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner b, Object model, View view, int position) {
                loaded.add(model);
            }
        });
        // Runs whatever the banner posted to the main thread during setup; the tests assume the
        // banner has settled before they start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager pager() {
        // Relies on the pager being the banner's first child.
        return (ViewPager) banner.getChildAt(0);
    }

    @Test
    public void pagesAreFilledByTheAdapterWithTheirModels() {
        // Three models give a count of 3, so this setup adds no extra pages around the real ones.
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals("a", loaded.get(0));
    }

    @Test
    public void onPageSelectedTurnsToThatPageAndReportsIt() {
        // Calls the banner's own listener method directly instead of swiping, and expects both the
        // pager and the registered listener to follow.
        banner.onPageSelected(2);
        assertEquals(2, pager().getCurrentItem());
        assertEquals(Integer.valueOf(2), selected.get(selected.size() - 1));
    }

    @Test
    public void autoPlayTurnsPagesUntilStopped() {
        // One interval plus 10 ms of slack moves exactly one step, from page 0 to page 1; this
        // relies on auto-play already running after setUp.
        shadowOf(Looper.getMainLooper()).idleFor(XBanner.AUTO_PLAY_INTERVAL + 10, TimeUnit.MILLISECONDS);
        assertEquals(1, pager().getCurrentItem());
        banner.stopAutoPlay();
        // Three more intervals pass, yet the page stays at 1, which shows that stopping cancels
        // the pending page turns.
        shadowOf(Looper.getMainLooper()).idleFor(XBanner.AUTO_PLAY_INTERVAL * 3, TimeUnit.MILLISECONDS);
        assertEquals(1, pager().getCurrentItem());
    }
}

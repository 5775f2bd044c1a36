/*
 * Drives a MagicIndicator whose CommonNavigator is bound to a three-page ViewPager under
 * Robolectric. It checks that the title colours and the line indicator follow the pager's current
 * item. setUp builds a fixed 300x450 layout and gives both adapters a count of 3. It keeps each
 * title view and the indicator as the navigator creates them, binds indicator and pager with
 * ViewPagerHelper, and lays the tree out. The test changes the page directly and then by clicking
 * a title, and re-runs layout() after each change before reading title colours and the line's
 * rectangle.
 */
package com.lorlaro.sport.common.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonNavigatorTest {

    /**
     * Distinct normal and selected colours let assertSelected read each title's state from
     * getCurrentTextColor.
     */
    private static final int NORMAL = Color.GRAY;
    private static final int SELECTED = Color.BLUE;

    /**
     * Filled by getTitleView; assertSelected treats list position as tab index, and the test
     * checks that the list holds exactly three titles.
     */
    private final List<SimplePagerTitleView> titles = new ArrayList<>();
    private LinePagerIndicator line;
    private ViewPager pager;
    private LinearLayout root;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the views added below are
        // attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator indicator = new MagicIndicator(activity);
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // Indicator 300x50 above the pager 300x400; together they fill the 450 px height that
        // layout() measures.
        root.addView(indicator, new LinearLayout.LayoutParams(300, 50));
        root.addView(pager, new LinearLayout.LayoutParams(300, 400));
        activity.setContentView(root);

        // Pages are empty TextViews; instantiateItem returns the view it added, so the identity
        // check in isViewFromObject matches and destroyItem can remove it.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        CommonNavigator navigator = new CommonNavigator(activity);
        // In adjust mode the titles split the 300 px width equally, so each is 100 px wide, as the
        // first assertions check.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Clicking a title calls setCurrentItem without the smooth flag, so the pager
                // scrolls to that page with animation.
                SimplePagerTitleView title = new ColorFlipPagerTitleView(context);
                title.setText("tab" + index);
                title.setNormalColor(NORMAL);
                title.setSelectedColor(SELECTED);
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                titles.add(title);
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is kept so the test can read getLineRect. MODE_EXACTLY with width
                // 20 draws a 20 px line centred under the selected title.
                line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineWidth(20);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
        layout();
    }

    /**
     * Measures the root at exactly 300x450 and places it at the origin, matching the child
     * LayoutParams, so title positions are fixed numbers.
     */
    private void layout() {
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 300, 450);
    }

    /**
     * Every title must show SELECTED at the given index and NORMAL everywhere else.
     */
    private void assertSelected(int index) {
        for (int i = 0; i < titles.size(); i++) {
            assertEquals("title " + i, i == index ? SELECTED : NORMAL, titles.get(i).getCurrentTextColor());
        }
    }

    @Test
    public void selectedTitleAndLineFollowThePager() {
        assertEquals(3, titles.size());
        // adjust mode: equal widths
        assertEquals(100, titles.get(0).getWidth());
        assertEquals(100, titles.get(2).getWidth());
        assertSelected(0);

        // false skips the animation, so the page changes at once.
        pager.setCurrentItem(2, false);
        layout();
        assertSelected(2);
        // Tab 2 spans x 200–300 with centre 250, so the 20 px line runs from 240 to 260.
        assertEquals(240f, line.getLineRect().left, 0.01f);
        assertEquals(260f, line.getLineRect().right, 0.01f);

        titles.get(1).performClick();
        // the smooth scroll runs in the pager's draw passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Draws into a bitmap the size of the root, so the pager's draw pass runs and finishes the
        // scroll that the clock advance started.
        root.draw(new Canvas(Bitmap.createBitmap(300, 450, Bitmap.Config.ARGB_8888)));
        layout();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(1);
        // Tab 1 spans 100–200 with centre 150, giving a line from 140 to 160.
        assertEquals(140f, line.getLineRect().left, 0.01f);
        assertEquals(160f, line.getLineRect().right, 0.01f);
    }
}

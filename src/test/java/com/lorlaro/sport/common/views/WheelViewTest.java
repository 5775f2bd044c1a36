/*
 * Checks how WheelView reports changes of its selected index to a changing listener: one report
 * with old and new index for each real change, none when the index does not change, and
 * out-of-range indexes clamped to the four items. setUp gives each test a new wheel over items a
 * to d, starting at index 0, and a listener that records every oldValue/newValue pair.
 */
package com.lorlaro.sport.common.views;

import android.app.Application;

import com.lorlaro.sport.common.views.widget.OnWheelChangedListener;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The picker wheel: the selected index the date/number pickers read back through onChanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    private WheelView wheel;
    /**
     * Each entry is {oldValue, newValue}, in the order the listener was called.
     */
    private final List<int[]> changes = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        wheel = new WheelView(app);
        // Four items, so valid indexes run from 0 to 3.
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(app, 0, new String[]{"a", "b", "c", "d"}));
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(new int[]{oldValue, newValue});
            }
        });
    }

    @Test
    public void setCurrentItemReportsOldAndNewIndex() {
        wheel.setCurrentItem(2);
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);
        assertEquals(2, changes.get(0)[1]);
    }

    @Test
    public void sameIndexIsNotReportedAgain() {
        wheel.setCurrentItem(2);
        // The animated overload with the index already selected adds no second report.
        wheel.setCurrentItem(2, true);
        assertEquals(1, changes.size());
    }

    @Test
    public void indexIsClampedToTheItems() {
        // 9 is past the last item and is clamped to 3, which is reported as a change from 0.
        wheel.setCurrentItem(9);
        assertEquals(3, changes.get(0)[1]);
        // -5 is clamped to 0, reported as a change from 3, making exactly two reports.
        wheel.setCurrentItem(-5);
        assertEquals(0, changes.get(1)[1]);
        assertTrue(changes.size() == 2);
    }
}

/*
 * Exercises four small input widgets with listeners that record what they report: a ToggleButton's
 * taps and programmatic changes, a MyRadioGroup whose buttons sit one level down inside a row, a
 * TagFlow layout built from an adapter, and an OnDoubleClickListener's filter for repeated taps.
 * Each test builds its views directly on the application context, with no window. Reports are
 * collected in plain lists or one-element arrays that the anonymous listeners can write to.
 */
package com.lorlaro.sport.common.views;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlaro.sport.common.views.banner.OnDoubleClickListener;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Switches, radio groups and tags the settings and filter screens listen to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToggleAndSelectTest {
    /**
     * Shared application context used to build every view in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toggleReportsTapsAndToggleOnButNotSilentSets() {
        ToggleButton toggle = new ToggleButton(app);
        final List<Boolean> reports = new ArrayList<>();
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                reports.add(on);
            }
        });
        // Each tap flips the state and reports the new value: the first reports true, the second
        // false.
        toggle.performClick();
        assertTrue(toggle.isToggleOn());
        toggle.performClick();
        assertFalse(toggle.isToggleOn());
        // setToggleOn and setToggleOff change the state without reporting, which the final count
        // of 3 proves.
        toggle.setToggleOn();
        assertTrue(toggle.isToggleOn());
        toggle.setToggleOff();
        // toggleOn, unlike setToggleOn, reports; it runs from the off state left by setToggleOff.
        toggle.toggleOn();
        // Trace: tap gives true, tap gives false, the two set calls add nothing, toggleOn gives
        // true, so 3 reports in the order true, false, true.
        assertEquals(3, reports.size());
        assertEquals(true, reports.get(0));
        assertEquals(false, reports.get(1));
        assertEquals(true, reports.get(2));
    }

    @Test
    public void radioGroupKeepsOneNestedButtonCheckedAndReportsIt() {
        MyRadioGroup group = new MyRadioGroup(app);
        LinearLayout row = new LinearLayout(app);
        RadioButton first = new RadioButton(app);
        RadioButton second = new RadioButton(app);
        // Explicit ids are needed because the group reports the checked button by id; 102
        // identifies the second button.
        first.setId(101);
        second.setId(102);
        row.addView(first);
        row.addView(second);
        // The buttons are children of a LinearLayout rather than of the group, so the group must
        // find buttons nested one level down.
        group.addView(row);
        final List<Integer> checked = new ArrayList<>();
        group.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup g, int checkedId) {
                checked.add(checkedId);
            }
        });
        first.performClick();
        second.performClick();
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        // One report for each click; checking the second button also unchecks the first, as the
        // asserts above show.
        assertEquals(2, checked.size());
        assertEquals(Integer.valueOf(102), checked.get(1));
    }

    @Test
    public void tagFlowReportsTappedPositionAndRebuildsOnChange() {
        final List<String> data = new ArrayList<>();
        data.add("x");
        data.add("y");
        TagFlow.TagFlowLayout layout = new TagFlow.TagFlowLayout(app);
        // getView gives each tag its own TextView, so each adapter position becomes one child of
        // the layout.
        TagFlow.TagAdapter<String> adapter = new TagFlow.TagAdapter<String>(data) {
            @Override
            public View getView(TagFlow.FlowLayout1 parent, int position, String s) {
                TextView tv = new TextView(app);
                tv.setText(s);
                return tv;
            }
        };
        layout.setAdapter(adapter);
        final List<Integer> picked = new ArrayList<>();
        layout.setOnSelectListener(new TagFlow.TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                picked.add(position);
            }
        });
        // Child 1 shows "y", and the listener gets its adapter position 1.
        layout.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(1), picked.get(0));
        data.add("z");
        // After a third item is added, notifyDataChanged rebuilds the children from the list,
        // giving 3.
        adapter.notifyDataChanged();
        assertEquals(3, layout.getChildCount());
    }

    @Test
    public void doubleClickWithinADelayIsDropped() {
        final int[] count = {0};
        OnDoubleClickListener listener = new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                count[0]++;
            }
        };
        View v = new View(app);
        listener.onClick(v);
        // The second click comes with no time in between, inside the delay, so it is dropped and
        // the count stays 1.
        listener.onClick(v);
        assertEquals(1, count[0]);
    }
}

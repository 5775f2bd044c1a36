/*
 * Checks that dragging the ruler reports rising values while the finger moves and that, after
 * release and the settle animation, the value lands on a multiple of 10 with exactly one end call.
 * The view has no parent, so it is measured and laid out by hand at 1080x200, given a start value
 * of 17000 and fed synthetic touch events. The main looper is then advanced so the settle step can
 * finish before the final checks.
 */
package com.lorlaro.sport.common.views;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The height/weight ruler of the plan data screens: dragging reports each new value through
 * update, and letting go settles on a 0.1 step and reports end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RulerIntScaleTableViewTest {

    @Test
    public void dragReportsUpdatesThenSettlesOnAStepAndEnds() {
        RulerIntScaleTableView ruler = new RulerIntScaleTableView(RuntimeEnvironment.getApplication());
        // Measuring and laying out by hand gives the view its width, which the drag-to-value
        // mapping needs.
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 1080, 200);
        ruler.setBodyWeight(17000);
        final List<Integer> updates = new ArrayList<>();
        // A one-element array lets the anonymous listener change the count.
        final int[] ends = {0};
        ruler.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                updates.add(bodyWeight);
            }

            @Override
            public void end() {
                ends[0]++;
            }
        });

        // A slow drag to the left raises the value.
        long t = SystemClock.uptimeMillis();
        // All events share downTime t; the finger lands at x=600.
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 13 px each, 100 ms apart, take x from 587 down to 470, a slow leftward
            // drag of 130 px in total.
            ruler.onTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 600 - i * 13, 100, 0));
        }
        // Lifts at 470, the last move's x, so the release adds no further distance.
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 470, 100, 0));
        assertTrue(updates.size() > 0);
        assertTrue(updates.get(updates.size() - 1) > 17000);

        // Two seconds of looper time let the settle run its course before its result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The settled value must be a whole step of 10: 17130 would pass, 17134 would not.
        assertEquals(0, ruler.getBodyWeight() % 10);
        // The last update matches the settled value, so listeners see the final value through
        // update as well as through getBodyWeight.
        assertEquals(ruler.getBodyWeight(), (int) updates.get(updates.size() - 1));
        // end fires once, after settling, not once for each move.
        assertEquals(1, ends[0]);
    }
}

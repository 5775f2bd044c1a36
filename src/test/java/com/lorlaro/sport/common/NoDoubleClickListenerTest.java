/*
 * Checks NoDoubleClickListener's timing against Robolectric's system clock, which moves only when
 * the test advances it.
 */
package com.lorlaro.sport.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoDoubleClickListenerTest {

    @Test
    public void secondQuickClickIsIgnoredUntilTheDelayHasPassed() {
        // A one-element array lets the anonymous listener count clicks, since it can only capture
        // effectively final locals.
        final int[] clicks = new int[1];
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        });

        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(NoDoubleClickListener.MIN_CLICK_DELAY_TIME - 1));
        view.performClick();
        assertEquals(1, clicks[0]);

        // With delay D, clicks at 0, 0 and D-1 give one count and a click at D gives the second.
        // So ignored clicks do not restart the wait, and a gap of exactly D is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}

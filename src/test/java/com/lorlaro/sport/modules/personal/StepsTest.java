/*
 * Robolectric tests for the personal step screens, run with a paused looper so idleUntil has to
 * drive queued work until a screen shows its result. The first test logs in, puts two readings for
 * today into the local step table, and opens StepDetailActivity. It checks today's count, the rank
 * and the bean count that StubServer reports, then follows the started intent into the 30-day
 * summary. The second test opens the target screen from the detail screen, picks a value on the
 * wheel and confirms it, then checks that the server record and the local user both hold the new
 * target.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.StepDayEntity;
import com.lorlaro.sport.modules.personal.widget.Step30DetailActivity;
import com.lorlaro.sport.modules.personal.widget.StepDetailActivity;
import com.lorlaro.sport.modules.personal.widget.StepSettingActivity;
import com.lorlaro.sport.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Today's steps from the local step table, the server's ranking and the 30-day summary; the step target. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepsTest {

    /**
     * The id is null so the DAO assigns the key. Every reading is stamped with today's date, so
     * all readings from one test fall into a single day.
     */
    private static void stepReading(long time, int step) {
        GreenDBUtil.getDaoSession().getStepDayEntityDao().insert(new StepDayEntity(null, CommonUtils.getTodayDate(), "", time, step));
    }

    @Test
    public void showsTodaysStepsRankingAnd30Days() throws Exception {
        login();
        long now = System.currentTimeMillis();
        // There are two readings an hour apart, 1200 and then 5200. The screen below shows 4000,
        // which is 5200 − 1200, the difference between the day's readings rather than their sum.
        stepReading(now - 3_600_000, 1200);
        stepReading(now, 5200);

        StepDetailActivity steps = Robolectric.buildActivity(StepDetailActivity.class).setup().get();
        assertEquals("4000步", text(steps, R.id.tv_my_step));
        // The rank arrives from the server after setup, and tv_rank is hidden until it does.
        // Waiting for VISIBLE keeps the text assertion from reading the empty default.
        idleUntil(() -> steps.findViewById(R.id.tv_rank).getVisibility() == View.VISIBLE);
        assertEquals("第1名", text(steps, R.id.tv_rank));
        assertTrue(((ListView) steps.findViewById(R.id.list_step)).getAdapter().getCount() >= 1);
        // For today's 4000 steps the server stores the value as the string "4".
        assertEquals("4", serverField("jkd_num")); // 1 bean per 1000 steps

        Tap.png(steps.getWindow().getDecorView(), "steps");
        // Tapping the icon only records the started intent. The summary activity is built from
        // that intent on the next lines.
        Tap.tap(steps.findViewById(R.id.iv_30_day));
        Intent next = nextActivity();
        Step30DetailActivity month = Robolectric.buildActivity(Step30DetailActivity.class, next).setup().get();
        // With only one day of data, the daily average and the best day are both that day's 4000.
        assertEquals("日均步数：4000步", text(month, R.id.tv_day_step));
        assertEquals("4000", text(month, R.id.tv_most_step));
        // 4000 steps × 0.7 m = 2800 m, which is shown as 2.8 km.
        assertEquals("日均距离：2.8公里", text(month, R.id.tv_day_juli)); // 0.7 m a step, as the app counts
        Tap.png(month.getWindow().getDecorView(), "steps-30");
    }

    @Test
    public void savesTheStepTarget() throws Exception {
        login();
        StepDetailActivity steps = Robolectric.buildActivity(StepDetailActivity.class).setup().get();
        // No readings are put in the table here, because the target screen does not depend on
        // today's count.
        Tap.tap(steps.findViewById(R.id.tv_target)); // the target under today's steps
        StepSettingActivity setting = Robolectric.buildActivity(StepSettingActivity.class, nextActivity()).setup().get();
        ((WheelView) setting.findViewById(R.id.wheel_view)).setCurrentItem(9); // 10000
        Tap.png(setting.getWindow().getDecorView(), "step-target");
        Tap.tap(setting.findViewById(R.id.tv_confirm));
        // Confirm sends the target and then finishes the screen. Waiting for isFinishing means the
        // request has been handled before the server field is read.
        idleUntil(setting::isFinishing);
        // The target is checked in two places: as a string on the server and as an int on the
        // logged-in user returned by me().
        assertEquals("10000", serverField("moving_target"));
        assertEquals(10000, me().moving_target);
    }
}

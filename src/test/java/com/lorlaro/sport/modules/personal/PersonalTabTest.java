/*
 * Checks that each entry on the main screen's Personal tab starts the expected activity. The test
 * logs in, builds the main activity, taps the Personal tab and waits until the tab's fragment and
 * that fragment's view both exist. It then empties the queue of activities the main screen started
 * by itself. Each entry is then tapped through after, which pauses a second, taps and returns the
 * intent that tap started, so every assertion reads the target class from exactly one tap.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.widget.CollectionBaikeListActivity;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.modules.personal.widget.OrderCentreActivity;
import com.lorlaro.sport.modules.personal.widget.PointsMallActivity;
import com.lorlaro.sport.modules.personal.widget.SettingsActivity;
import com.lorlaro.sport.modules.personal.widget.StepSettingActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Where the personal features start: the main screen's Personal tab opens each of their screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalTabTest {

    /** Taps v as a user would (a second after the last tap: the header takes one tap a second) and returns what it opens. */
    private static Intent after(View v) throws Exception {
        // A real pause between taps; without it a tap less than a second after the previous one is
        // ignored, and the assertion that follows would not see this tap's activity.
        Thread.sleep(1000);
        Tap.tap(v);
        // Hands back the intent this tap started; callers read its target class and, for
        // tv_center, its extras.
        return nextActivity();
    }

    @Test
    public void personalTabOpensThePersonalScreens() throws Exception {
        login();
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // The fragment is only looked up by its tag after this tap, so the two waits below hold
        // until the fragment manager has it and its view is built.
        Tap.tap(main.findViewById(R.id.ll_personal));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL) != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL);
        // A fragment can be registered before its view exists, and findViewById on a null view
        // would throw.
        idleUntil(() -> tab.getView() != null);
        View v = tab.getView();
        // Empties the application's started-activity queue, so the first after() call reads the
        // settings intent and not one the main screen started while coming up.
        while (nextStarted(main) != null) { } // what the main screen itself started

        // Each after() call consumes one started intent, so the assertions must stay in the same
        // order as the taps.
        assertEquals(SettingsActivity.class.getName(), after(v.findViewById(R.id.iv_set)).getComponent().getClassName());
        assertEquals(DetailActivity.class.getName(), after(v.findViewById(R.id.rl_head)).getComponent().getClassName());
        assertEquals(JkdActivity.class.getName(), after(v.findViewById(R.id.ll_qiandao)).getComponent().getClassName());
        assertEquals(PointsMallActivity.class.getName(), after(v.findViewById(R.id.rl_to_mall)).getComponent().getClassName());
        // This intent is kept in a variable so both its target and its extra can be checked.
        Intent medals = after(v.findViewById(R.id.tv_center));
        assertEquals(OrderCentreActivity.class.getName(), medals.getComponent().getClassName());
        // The extra is read with a default of -1, so a result of 0 shows that student_id was put
        // with the value 0 rather than left out.
        assertEquals(0, medals.getIntExtra("student_id", -1));
        // No activity is expected from this tap, so it is a plain tap without the one-second
        // pause.
        Tap.tap(v.findViewById(R.id.fl_show_step));                                                                          // 我的运动 opens its row
        assertEquals(StepSettingActivity.class.getName(), after(v.findViewById(R.id.ll_step)).getComponent().getClassName());
        // A GridView only has children for laid-out cells; index 7 is the eighth cell, and
        // getChildAt returns null if fewer cells were laid out.
        GridView grid = v.findViewById(R.id.gridview_fuwu);                                                                    // 我的收藏
        assertEquals(CollectionBaikeListActivity.class.getName(), after(grid.getChildAt(7)).getComponent().getClassName());
    }

    private static Intent nextStarted(RevisionMainActivity main) {
        // Reads from the application's queue, which records starts from every activity, the main
        // screen included.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

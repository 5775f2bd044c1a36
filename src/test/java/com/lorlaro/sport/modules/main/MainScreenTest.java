package com.lorlaro.sport.modules.main;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ReadZoneMessageEvent;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.widget.HealthPlanViewPagerFragment;
import com.lorlaro.sport.modules.main.widget.HomeRevisionFragment;
import com.lorlaro.sport.modules.main.widget.PersonalFragment;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.StubServer;

/** J8 the main screen: the Home tab first, tab switching, the health-plan routes and the red dots. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        StubServer.startForTests();
        saveLogin(register("secret1"), "secret1");
    }

    private static Fragment tab(RevisionMainActivity a, int tab) {
        return a.getSupportFragmentManager().findFragmentByTag("tab" + tab);
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() throws Exception {
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_HOME) != null);
        assertTrue(tab(a, RevisionMainActivity.TAB_HOME) instanceof HomeRevisionFragment);

        Tap.tap(a.findViewById(R.id.ll_personal));
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_PERSONAL) != null);
        assertTrue(tab(a, RevisionMainActivity.TAB_PERSONAL) instanceof PersonalFragment);
        assertTrue(tab(a, RevisionMainActivity.TAB_HOME).isHidden());
        assertEquals(RevisionMainActivity.TAB_PERSONAL, a.getCurTab());
        assertTrue(a.findViewById(R.id.sdv_personal).isSelected());

        Tap.tap(a.findViewById(R.id.ll_home));
        assertEquals(RevisionMainActivity.TAB_HOME, a.getCurTab());
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_PERSONAL).isHidden());
    }

    @Test
    public void healthPlanPushAndEventsOpenTheHealthTab() throws Exception {
        // Push 1004 opens the main screen with do_type=health_plan: the health plan page.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), RevisionMainActivity.class).putExtra("do_type", "health_plan");
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class, push).setup().get();
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_HEALTH) != null);
        assertEquals(RevisionMainActivity.TAB_HEALTH, a.getCurTab());
        assertEquals(1, ((HealthPlanViewPagerFragment) tab(a, RevisionMainActivity.TAB_HEALTH)).cur_position);

        // A daily habit task (GoToHealthPlanNoticeEvent) from another tab returns to Health.
        RevisionMainActivity b = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        BusProvider.getBusInstance().post(new GoToHealthPlanNoticeEvent());
        idleUntil(() -> b.getCurTab() == RevisionMainActivity.TAB_HEALTH);
        assertEquals(2, ((HealthPlanViewPagerFragment) tab(b, RevisionMainActivity.TAB_HEALTH)).cur_position);
    }

    @Test
    public void unreadZoneMessagesShowOnTheCommunicationTab() throws Exception {
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        TextView dot = a.findViewById(R.id.text_red_my);
        assertEquals(View.GONE, dot.getVisibility());

        ZoneMsgEntity msg = new ZoneMsgEntity();
        msg.setUid(AppContext.getInstance().getLoginInfoFromDb().uid);
        msg.setType("3");
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(msg);
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(msg));
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("1", dot.getText().toString());

        msg.setRead(true);
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(msg);
        BusProvider.getBusInstance().post(new ReadZoneMessageEvent());
        assertEquals(View.GONE, dot.getVisibility());
    }
}

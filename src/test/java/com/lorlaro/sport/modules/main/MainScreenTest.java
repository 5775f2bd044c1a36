/*
 * Robolectric tests that drive RevisionMainActivity, the app's main screen, against the local
 * StubServer, with the main looper paused. setUp starts the server and logs the app in with a
 * newly registered account. home() builds the screen and idles until the Home tab's view has
 * loaded. call() records user actions on the server first, so a Home built afterwards shows them.
 * Tabs are found by fragment tag. Events posted on the app bus drive the Health tab route and the
 * unread-message dot.
 */
package com.lorlaro.sport.modules.main;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ReadZoneMessageEvent;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.modules.aisport.SportRecordActivity;
import com.lorlaro.sport.modules.health.activity.JizhuXunlianActivity;
import com.lorlaro.sport.modules.hospital.HospitalReportActivity;
import com.lorlaro.sport.modules.main.beans.HealthCourseBean;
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

/** The main screen: the Home tab first, tab switching, the health-plan routes and the red dots. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be running before register talks to it. saveLogin then stores the
        // account as the app's login, so every screen built afterwards runs as that user.
        StubServer.startForTests();
        saveLogin(register("secret1"), "secret1");
    }

    /**
     * Tab fragments are tagged "tab" plus the tab constant. This returns null until the activity
     * has added that tab, so callers wait on it rather than reading it once.
     */
    private static Fragment tab(RevisionMainActivity a, int tab) {
        return a.getSupportFragmentManager().findFragmentByTag("tab" + tab);
    }

    private static View home() throws Exception {
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // In PAUSED mode, setup() does not run posted work. Both checks are needed because the
        // fragment is added before its view exists, and getView() is null until then.
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_HOME) != null && tab(a, RevisionMainActivity.TAB_HOME).getView() != null);
        View home = tab(a, RevisionMainActivity.TAB_HOME).getView();
        // A visible sport card is taken as the sign that Home has filled its cards from the
        // server. The assertions would otherwise read the empty layout.
        idleUntil(() -> home.findViewById(R.id.rl_sport).getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * A ClassCastException here means the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sends a form to the server stand-in as this user's app would. */
    private static JsonObject call(String path, String... kv) throws Exception {
        // The query always starts with the logged-in uid, so each call acts for this test's user.
        // The kv array holds pairs, key then value, and an odd length throws
        // ArrayIndexOutOfBoundsException. For example, call("playNumPlus", "id", "1") sends
        // uid=<uid>&id=1.
        StringBuilder q = new StringBuilder("uid=" + AppContext.getInstance().getLoginInfoFromDb().uid);
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        // This is a plain GET to the fixed port, and the body must be a JSON object. A 4xx or 5xx
        // reply makes openStream throw instead of returning the error body.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:18080/api2/" + path + "?" + q).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A new account's Home, with the cards it opens (sport homework, hospital reports, spine training). */
    @Test
    public void homeShowsEachCardForANewAccount() throws Exception {
        View home = home();
        // The expected texts are the data the stub server serves a new account.
        assertEquals("第一周体育家庭作业", text(home, R.id.tv_sport_title)); // the running one of the 3 tasks
        assertEquals("3", text(home, R.id.tv_sport_num));
        assertEquals("进行中", text(home, R.id.tv_sport_status));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_kq_1).getVisibility()); // no mouth check yet
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_no_pinggu_result).getVisibility()); // no spine assessment yet
        assertEquals("2", text(home, R.id.tv_num_renwu)); // both heart tasks to do
        assertEquals(3, ((ListView) home.findViewById(R.id.list_music)).getAdapter().getCount());
        assertTrue(((android.graphics.drawable.AnimationDrawable) ((ImageView) home.findViewById(R.id.iv_p_2)).getDrawable()).isRunning()); // not trained yet
        assertEquals(View.GONE, home.findViewById(R.id.tv_p_4).getVisibility());
        // nextActivity() reads the intent the tap started, so the Home view stays in place for the
        // following checks.
        Tap.tap(home.findViewById(R.id.rl_sport));
        assertEquals(SportRecordActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_yljg_report).getVisibility()); // an exam report is served
        Tap.tap(home.findViewById(R.id.rl_yljg_report));
        assertEquals(HospitalReportActivity.class.getName(), nextActivity().getComponent().getClassName());
        RecyclerView trainings = home.findViewById(R.id.xunlian_list);
        assertEquals(2, trainings.getAdapter().getItemCount());
        // The view holder exists only because the list has been laid out. Before layout this
        // returns null.
        View row = trainings.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("颈椎放松训练", text(row, R.id.tv_xunlian));
        Tap.tap(row.findViewById(R.id.rl_item));
        Intent training = nextActivity();
        assertEquals(JizhuXunlianActivity.class.getName(), training.getComponent().getClassName());
        // The default of 0 separates a missing extra from the expected id 1.
        assertEquals(1, training.getIntExtra("id", 0));
    }

    /** What the user did shows on Home: a course read, a training and a song, a physical-training session, a mouth check, a spine assessment, a heart task. */
    @Test
    public void homeCardsFollowWhatTheUserDid() throws Exception {
        call("studentCompleteHealthCourse", "course_id", "1");
        // The inner call runs first: starting training 1 returns a record, and its data.id becomes
        // the record_id that completes it.
        call("studentHealthTrainComplete", "record_id", call("studentHealthTrainStart", "id", "1").getAsJsonObject("data").get("id").getAsString());
        call("playNumPlus", "id", "1");
        call("logHealthTrainPlan", "train_plan_id", "1", "pvb_id", "101", "is_end", "1");
        call("submitStudentSelfCheckMouth", "img_url", "http://127.0.0.1:18080/files/placeholder.png");
        call("spineHealthCheckingUpload", "result", "1:1:1|2:0:2|3:0:2");
        // The heart task is the first xl_wenjuan entry of the health index. Submitting it takes
        // the to-do count from 2 (the first test) to 1.
        String task = call("getStudentHealthIndex").getAsJsonObject("data").getAsJsonArray("xl_wenjuan").get(0).getAsJsonObject().get("record_id").getAsString();
        call("wenjuanStudentResultSubmit", "record_id", task, "child_result", "[{\"result\":[{\"qid\":\"11\",\"val\":\"0\"}]}]");

        // Home is built only after all the calls, so its first load already reflects them.
        View home = home();
        assertEquals(2, ((HealthCourseBean) ((ListView) home.findViewById(R.id.lv_read_good)).getAdapter().getItem(0)).state);
        // Only the flipper's first child is checked, because that is the child showing before the
        // flipper advances.
        assertEquals("小明 完成了颈椎放松训练", text(((android.view.ViewGroup) home.findViewById(R.id.view_flipper)).getChildAt(0), R.id.tv_content));
        assertEquals("小明 正在听《雨声》", text(((android.view.ViewGroup) home.findViewById(R.id.view_flipper_music)).getChildAt(0), R.id.tv_content));
        assertEquals("你已监测 1 次", text(home, R.id.tv_home_kq_total));
        assertEquals("未见异常", text(home, R.id.tv_kq_abnormal));
        assertEquals("1", text(home, R.id.tv_fengxian_num)); // the assessment found one problem
        assertEquals("1", text(home, R.id.tv_num_renwu)); // one heart task left
        assertEquals("已训练1天，请继续保持", text(home, R.id.tv_p_4));
        Tap.png(home.getRootView(), "main-home");
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() throws Exception {
        // This test does not wait for Home's data, only for the tab fragment to exist.
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_HOME) != null);
        assertTrue(tab(a, RevisionMainActivity.TAB_HOME) instanceof HomeRevisionFragment);

        Tap.tap(a.findViewById(R.id.ll_personal));
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_PERSONAL) != null);
        assertTrue(tab(a, RevisionMainActivity.TAB_PERSONAL) instanceof PersonalFragment);
        // Switching tabs hides the previous fragment rather than removing it, so tab() still finds
        // Home.
        assertTrue(tab(a, RevisionMainActivity.TAB_HOME).isHidden());
        assertEquals(RevisionMainActivity.TAB_PERSONAL, a.getCurTab());
        assertTrue(a.findViewById(R.id.sdv_personal).isSelected());
        Tap.png(a.getWindow().getDecorView(), "main-personal");

        // getCurTab changes during the tap, while the fragment hide runs later on the looper. That
        // is why the last check waits instead of asserting once.
        Tap.tap(a.findViewById(R.id.ll_home));
        assertEquals(RevisionMainActivity.TAB_HOME, a.getCurTab());
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_PERSONAL).isHidden());
    }

    @Test
    public void healthPlanPushAndEventsOpenTheHealthTab() throws Exception {
        // Push 1004 opens the main screen with do_type=health_plan: the health plan page.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), RevisionMainActivity.class).putExtra("do_type", "health_plan");
        // The do_type extra is read at creation. It chooses the Health tab, with pager position 1.
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class, push).setup().get();
        idleUntil(() -> tab(a, RevisionMainActivity.TAB_HEALTH) != null);
        assertEquals(RevisionMainActivity.TAB_HEALTH, a.getCurTab());
        assertEquals(1, ((HealthPlanViewPagerFragment) tab(a, RevisionMainActivity.TAB_HEALTH)).cur_position);

        // A daily habit task (GoToHealthPlanNoticeEvent) from another tab returns to Health.
        RevisionMainActivity b = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // The event is posted to the bus shared by both activities. Only b's tab is checked, and
        // its pager lands on position 2 rather than 1.
        BusProvider.getBusInstance().post(new GoToHealthPlanNoticeEvent());
        idleUntil(() -> b.getCurTab() == RevisionMainActivity.TAB_HEALTH);
        assertEquals(2, ((HealthPlanViewPagerFragment) tab(b, RevisionMainActivity.TAB_HEALTH)).cur_position);
    }

    @Test
    public void unreadZoneMessagesShowOnTheCommunicationTab() throws Exception {
        RevisionMainActivity a = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        // With no message rows for this user, the dot starts hidden.
        TextView dot = a.findViewById(R.id.text_red_my);
        assertEquals(View.GONE, dot.getVisibility());

        ZoneMsgEntity msg = new ZoneMsgEntity();
        msg.setUid(AppContext.getInstance().getLoginInfoFromDb().uid);
        msg.setType("3");
        // The row is stored before the event is posted. When the message is later marked read,
        // that change also goes through the database before ReadZoneMessageEvent, so the dot
        // appears to follow stored rows.
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(msg);
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(msg));
        // No looper idle comes between the post and this check, so the test relies on the dot
        // being updated during post itself.
        assertEquals(View.VISIBLE, dot.getVisibility());
        // A single unread type-3 message gives the count "1".
        assertEquals("1", dot.getText().toString());

        msg.setRead(true);
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(msg);
        BusProvider.getBusInstance().post(new ReadZoneMessageEvent());
        // After the stored row becomes read, no unread messages remain and the dot hides again.
        assertEquals(View.GONE, dot.getVisibility());
    }
}

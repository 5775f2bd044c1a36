/*
 * Drives MyReceiver by sending the broadcast JPush would send and inspecting what it leaves
 * behind. send delivers the broadcast and runs the main looper. receive then reads the posted
 * notification back by its id and returns the intent its PendingIntent would start, without
 * launching it. The push's JSON "code" picks the screen, with main as the fallback. Code 1006
 * carries a nested JSON string in "data" and also updates the consult's red-dot record or posts to
 * the bus. Each call within a test uses its own notification id, so the lookup finds that call's
 * notification.
 */
package com.lorlaro.sport.common.Jpush;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthQaQuestionRedEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.event.ShowNewRtcMsgEvent;
import com.lorlaro.sport.modules.health.activity.ConsultDocMsgActivity;
import com.lorlaro.sport.modules.health.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.sport.modules.main.widget.PushDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.StubServer;

/** A JPush notification reaches MyReceiver (manifest) and its notification opens the screen the code names. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private AppContext app;
    private LoginEntity user;

    /**
     * The user is saved with online_notify "1" because the receiver reads the stored login to
     * decide whether to notify. cur_note_id is static, so resetting it to 0 keeps a consult from
     * counting as open across tests.
     */
    @Before
    public void logIn() {
        app = (AppContext) RuntimeEnvironment.getApplication();
        user = new LoginEntity();
        user.uid = "5678";
        user.account = "13800005678";
        user.online_notify = "1";
        app.saveLoginInfo2Db(user);
        BaseApplication.cur_note_id = 0;
    }

    @Test
    public void healthBeanPushOpensJkd() {
        Intent open = receive(11, "{\"code\":\"1002\"}");
        assertEquals(JkdActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void pagePushOpensThePageItNames() {
        Intent open = receive(12, "{\"code\":\"213\",\"uri\":\"http://127.0.0.1:18080/push/1\"}");
        assertEquals(PushDetailActivity.class.getName(), open.getComponent().getClassName());
        // Building the page from the notification's intent checks that the uri really reaches the
        // WebView, not just the intent extra.
        PushDetailActivity page = Robolectric.buildActivity(PushDetailActivity.class, open).setup().get();
        assertEquals("http://127.0.0.1:18080/push/1", shadowOf((WebView) page.findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl());
    }

    @Test
    public void assessmentAndPlanPushesOpenTheirPagesUnknownOrMissingCodesOpenMain() {
        Intent assessment = receive(18, "{\"code\":\"1003\"}");
        assertEquals(MyAssessmentViewPagerActivity.class.getName(), assessment.getComponent().getClassName());
        // Using -1 as the default tells a missing key apart from the expected page 0.
        assertEquals(0, assessment.getBundleExtra("bundle").getInt("cur_position", -1));
        Intent plan = receive(12, "{\"code\":\"1004\"}");
        assertEquals(RevisionMainActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("health_plan", plan.getStringExtra("do_type"));
        // An unknown code and a push with no code at all both fall back to main.
        assertEquals(RevisionMainActivity.class.getName(), receive(13, "{\"code\":\"9999\"}").getComponent().getClassName());
        assertEquals(RevisionMainActivity.class.getName(), receive(14, "{}").getComponent().getClassName());
    }

    @Test
    public void examReportPushWithoutRecordIdStillNotifiesAndOpensMain() {
        assertEquals(RevisionMainActivity.class.getName(), receive(15, "{\"code\":\"1005\"}").getComponent().getClassName());
    }

    @Test
    public void planPushOverTheBeanPageBringsTheMainScreenToItsHealthPlan() throws Exception {
        // The stub server handles the register and login calls made just below.
        StubServer.startForTests();
        saveLogin(register("secret1"), "secret1");
        ActivityController<RevisionMainActivity> main = Robolectric.buildActivity(RevisionMainActivity.class).setup();
        Tap.tap(main.get().findViewById(R.id.ll_health));
        // The health tab's fragment appears asynchronously, so tabView waits for its view before
        // the pager is read.
        ViewPager plans = tabView(main.get(), RevisionMainActivity.TAB_HEALTH).findViewById(R.id.view_pager);
        assertEquals(0, plans.getCurrentItem()); // 健康 opens on its first page
        Tap.tap(main.get().findViewById(R.id.ll_personal));
        View personal = tabView(main.get(), RevisionMainActivity.TAB_PERSONAL);
        // Empties the queue so that nextActivity below returns the activity started by the sign-in
        // tap.
        while (shadowOf(app).getNextStartedActivity() != null) { } // what the main screen itself started
        Thread.sleep(1000); // the header takes one tap a second
        Tap.tap(personal.findViewById(R.id.ll_qiandao));
        // The beans screen is built from that intent, on top of main.
        ActivityController<JkdActivity> beans = Screens.over(main, JkdActivity.class, nextActivity());

        // The plan push must bring back the existing main screen rather than build a new one, and
        // switch it to the health tab's second page.
        assertSame(main, Screens.fromNotification(beans, main, receive(19, "{\"code\":\"1004\"}")));
        assertEquals(RevisionMainActivity.TAB_HEALTH, main.get().getCurTab());
        assertEquals(1, plans.getCurrentItem()); // 健康计划
        main.get().onBackPressed(); // Back closes the app
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
    }

    @Test
    public void consultReplyOpensTheConsultAndMarksItRed() {
        // "data" is itself a JSON string, hence the doubly escaped quotes; note 31 and expert 7
        // must reach the consult screen's bundle.
        Intent open = receive(15, "{\"code\":\"1006\",\"data\":\"{\\\"note_id\\\":31,\\\"expert_id\\\":7}\"}");
        assertEquals(ConsultDocMsgActivity.class.getName(), open.getComponent().getClassName());
        Bundle b = open.getBundleExtra("bundle");
        assertEquals(31, b.getInt("note_id"));
        assertEquals(7, b.getInt("expert_id"));
        // The red-dot record's key joins the user's uid 5678, the note id 31 and the type 99.
        HealthQaQuestionRedEntity red = GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().load("5678_31_99");
        assertEquals(1, red.num);
        assertEquals("99", red.type);
    }

    @Test
    public void consultReplyWithOnlineNotifyOffLeavesNoNotification() {
        // Saved again so the stored login carries the new setting.
        user.online_notify = "0";
        app.saveLoginInfo2Db(user);
        send(16, "{\"code\":\"1006\",\"data\":\"{\\\"note_id\\\":32,\\\"expert_id\\\":7}\"}");
        assertTrue(notifications().isEmpty());
        // With notifications off, the reply is still counted for the red dot.
        assertEquals(1, GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().load("5678_32_99").num);
    }

    @Test
    public void consultReplyWhileThatConsultIsOpenOnlyTellsIt() {
        List<ShowNewRtcMsgEvent> seen = new ArrayList<>();
        // Subscribes on the bus to catch the event the receiver posts for an open consult.
        Object listener = new Object() {
            @Subscribe
            public void on(ShowNewRtcMsgEvent e) {
                seen.add(e);
            }
        };
        BusProvider.getBusInstance().register(listener);
        // The try/finally keeps a failing send from leaving the listener subscribed on the bus for
        // later tests.
        try {
            BaseApplication.cur_note_id = 33;
            send(17, "{\"code\":\"1006\",\"data\":\"{\\\"note_id\\\":33,\\\"expert_id\\\":7}\"}");
        } finally {
            BusProvider.getBusInstance().unregister(listener);
        }
        assertEquals(1, seen.size());
        assertEquals(33, seen.get(0).note_id);
        assertTrue(notifications().isEmpty());
        // While a consult is open, a reply to it neither notifies nor adds a red-dot record; it
        // only posts one event carrying that note id.
        assertNull(GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().load("5678_33_99"));
    }

    /**
     * Fragments are tagged "tab" plus the tab index. Commits and view creation run on the main
     * looper, so this waits until both the fragment and its view exist.
     */
    private static View tabView(RevisionMainActivity main, int tab) throws Exception {
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + tab) != null
                && main.getSupportFragmentManager().findFragmentByTag("tab" + tab).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("tab" + tab).getView();
    }

    /** Sends the JPush "notification received" broadcast and returns what its notification opens. */
    private Intent receive(int notificationId, String extra) {
        send(notificationId, extra);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(notificationId);
        // getSavedIntent gives the intent wrapped by the content PendingIntent. If nothing was
        // posted under that id, n is null and this line throws.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private void send(int notificationId, String extra) {
        // The action, the package category and the three extras give the shape of a JPush
        // notification-received broadcast.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_ALERT, "您有一条新消息");
        app.sendBroadcast(intent);
        // The broadcast is dispatched through the main looper, so idling it runs the receiver
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}

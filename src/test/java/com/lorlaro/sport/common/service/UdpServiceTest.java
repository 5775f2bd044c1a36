/*
 * Runs UdpService against a local StubServer and drives its UDP side with server.udp.push(type,
 * content, extra). It then checks what the app does: rows in the zone message table,
 * notifications, the offline dialog held in BaseApplication, flags on the open screen, and whether
 * the server sees the account logged in. startService saves a login row, marks the app as in the
 * background, starts the service and waits for UDPProxy to report a connection. Tests that need a
 * real UDP login replace that service with the one AppStart starts. Replies arrive on other
 * threads, so every check that depends on them first goes through waitFor.
 */
package com.lorlaro.sport.common.service;

import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.notFirstStart;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.NetWorkStateEvent;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.vo.response.GetStepDetailResponse;
import com.lorlaro.sport.modules.personal.widget.Step30DetailActivity;
import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import android.view.View;
import android.widget.TextView;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * UdpService keeps the UDP channel to the push server stand-in (the app's server address) and
 * acts on what it pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class UdpServiceTest {
    /**
     * Seeded from nanoTime modulo 1,000,000 so each run starts at a different id; the
     * pre-increment at each use gives every push its own id.
     */
    private static long nextZoneId = System.nanoTime() % 1000000;
    private StubServer server;
    private ServiceController<UdpService> service;
    private AppContext app;

    @Before
    public void startService() {
        server = StubServer.startForTests();
        app = (AppContext) RuntimeEnvironment.getApplication();
        LoginEntity user = new LoginEntity();
        user.uid = "4321";
        user.account = "13800004321";
        user.name = "小明";
        // uid "4321" is what stored zone messages are checked against.
        app.saveLoginInfo2Db(user);
        // Starting in the background means pushes produce notifications; the foreground case later
        // shows none.
        BaseApplication.is_forground = false;
        // Start flags 0 and start id 1.
        service = Robolectric.buildService(UdpService.class, new Intent()).create().startCommand(0, 1);
        // waitFor returns quietly on timeout, so a failed connection shows up in the tests' own
        // assertions.
        waitFor(UDPProxy::isconnect);
    }

    @After
    public void stopService() {
        // Tests that destroy the service themselves set the field to null so it is not destroyed
        // twice.
        if (service != null) service.destroy();
    }

    @Test
    public void stoppingTheServiceClosesTheChannel() {
        assertTrue(UDPProxy.isconnect());
        service.destroy();
        service = null;
        // Checked with no wait: destroying the service closes the channel synchronously.
        assertFalse(UDPProxy.isconnect());
    }

    @Test
    public void zoneMessageIsStoredForTheUserAndNotified() {
        long id = ++nextZoneId;
        // The 211 push with a fresh id, type "3", a student name and empty content. It must become
        // a row under the saved uid and a notification built from the name.
        server.udp.push(211, "{\"id\":" + id + ",\"type\":\"3\",\"student_name\":\"小红\",\"content\":\"\"}", null);

        ZoneMsgEntityDao dao = GreenDBUtil.getDaoSession().getZoneMsgEntityDao();
        // The row is loaded again after the wait because waitFor does not fail on timeout.
        waitFor(() -> dao.load(id) != null);
        ZoneMsgEntity stored = dao.load(id);
        assertEquals("4321", stored.getUid());
        assertEquals("小红", stored.getStudent_name());
        Notification n = latestNotification();
        assertEquals("小红给你点了赞", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must open RevisionMainActivity.
        assertEquals(RevisionMainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void zoneNotificationTappedInTheBackgroundBringsBackTheOneMainScreen() throws Exception {
        // Registers an account and saves its login so the main screen can start as a logged-in
        // user.
        saveLogin(register("secret1"), "secret1");
        ActivityController<RevisionMainActivity> main = Robolectric.buildActivity(RevisionMainActivity.class).setup();
        main.pause().stop(); // Home: the app goes to the background
        server.udp.push(211, "{\"id\":" + ++nextZoneId + ",\"type\":\"3\",\"student_name\":\"小红\",\"content\":\"\"}", null);
        waitFor(() -> !notifications().isEmpty());

        // The intent must be handled by the existing main screen: fromNotification returns the
        // same controller, not a new one.
        assertSame(main, Screens.fromNotification(main, main, shadowOf(latestNotification().contentIntent).getSavedIntent()));
        main.get().onBackPressed(); // Back closes the app
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
    }

    @Test
    public void activityMessageStoresAnActivityMarker() {
        ZoneMsgEntityDao dao = GreenDBUtil.getDaoSession().getZoneMsgEntityDao();
        // Counted first so the check below only needs an increase, whatever activity rows the
        // table already holds.
        long before = dao.queryBuilder().where(ZoneMsgEntityDao.Properties.IsActivity.eq(true)).count();
        server.udp.push(212, "新活动：跳绳比赛", null);
        server.udp.push(212, "新活动：踢毽子", null);

        waitFor(() -> dao.queryBuilder().where(ZoneMsgEntityDao.Properties.IsActivity.eq(true)).count() > before);
        // Two 212 pushes must leave two notifications, the later one titled with its own content,
        // rather than one replacing the other.
        waitFor(() -> notifications().size() == 2);
        // each message's uid keeps its own notification
        assertEquals(2, notifications().size());
        assertEquals("新活动：踢毽子", latestNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void savedLoginLogsTheChannelInAndStoppingSendsTheExit() throws Exception {
        String mobile = startFromAppStart("secret1");
        assertTrue(server.udp.isLoggedIn(mobile));
        // Destroying the service sends the exit. The server handles it asynchronously, hence the
        // wait before the assertion.
        service.destroy();
        service = null;
        waitFor(() -> !server.udp.isLoggedIn(mobile));
        assertFalse(server.udp.isLoggedIn(mobile));
    }

    @Test
    public void loginFromAnotherDeviceSendsThisOneToLogin() throws Exception {
        String mobile = startFromAppStart("secret1");
        openScreen();
        // A login datagram for the same account, carrying the MD5 of the same password, sent from
        // a second socket to the server's UDP port as if from another device.
        byte[] b = ("{\"type\":\"lks\",\"cmd\":1,\"ackid\":1,\"params\":\"" + mobile + "," + MD5.getMD5Code("secret1") + ",,0,1,\"}")
                .getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket other = new DatagramSocket()) {
            other.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), server.udp.port()));
        }

        View dialog = offlineDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The other login keeps the account logged in on the server; this device only shows the
        // dialog.
        assertTrue(server.udp.isLoggedIn(mobile));
        // Confirming the dialog must start LoginActivity.
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void reloginWithAPasswordChangedElsewhereShowsTheServersMessage() throws Exception {
        String mobile = startFromAppStart("secret1");
        openScreen();
        // The stored password becomes the MD5 of "secret2", so the app's saved "secret1" no longer
        // matches. A network-up event then makes the app log in again.
        server.store.findAccount(mobile).addProperty("passwd", MD5.getMD5Code("secret2"));
        BusProvider.getBusInstance().post(new NetWorkStateEvent(true));

        assertEquals("账号或者密码错误", ((TextView) offlineDialog().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(BaseApplication.isLogOut);
        // The rejected login sets isLogOut and leaves the account logged out on the server.
        assertFalse(server.udp.isLoggedIn(mobile));
    }

    /** AppStart with a saved login; the UdpService it starts replaces the plain one, logged in on the UDP server. */
    private String startFromAppStart(String password) throws Exception {
        // Registers and saves the login, starts AppStart and takes its next activity off the
        // queue. It then scans the started services until it finds the UdpService intent.
        String mobile = register(password);
        saveLogin(mobile, password);
        notFirstStart();
        Robolectric.buildActivity(AppStart.class).setup();
        nextActivity();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!UdpService.class.getName().equals(started.getComponent().getClassName()));
        // AppStart's intent must carry cmd 1 in its bundle.
        assertEquals(1, started.getBundleExtra("bundle").getInt("cmd"));
        // The service from startService is destroyed first, so only the AppStart one holds the
        // channel when the login is awaited.
        service.destroy();
        service = Robolectric.buildService(UdpService.class, started).create().startCommand(0, 1);
        waitFor(() -> server.udp.isLoggedIn(mobile));
        return mobile;
    }

    private static View offlineDialog() {
        // The dialog lives in a static field; openScreen clears it, so one left by an earlier step
        // is not mistaken for this one.
        waitFor(() -> BaseApplication.dialogFragmentWithSingleConfirm != null);
        assertNotNull(BaseApplication.dialogFragmentWithSingleConfirm);
        return BaseApplication.dialogFragmentWithSingleConfirm.getView();
    }

    @Test
    public void pushNotificationOpensTheDetailPageOnlyInTheBackground() {
        // The URL is carried in aps.server.data and must come back as the detail page's url.
        String apns = "{\"aps\":{\"server\":{\"data\":\"http://127.0.0.1:18080/news/1.html\"}}}";
        // Content "title-text" is split at the hyphen into notification title "体测报告" and text
        // "你的体测报告已出".
        server.udp.push(213, "体测报告-你的体测报告已出", apns);
        waitFor(() -> !notifications().isEmpty());
        Notification n = latestNotification();
        assertEquals("体测报告", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("你的体测报告已出", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeAdDetailActivity.class.getName(), open.getComponent().getClassName());
        Bundle bundle = open.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("type"));
        assertEquals("http://127.0.0.1:18080/news/1.html", bundle.getString("url"));

        // Clears earlier notifications so the emptiness check only sees what the foreground pushes
        // produce.
        notificationManager().cancelAll();
        BaseApplication.is_forground = true;
        server.udp.push(213, "第二条-前台不提示", apns);
        long id = ++nextZoneId;
        server.udp.push(211, "{\"id\":" + id + ",\"type\":\"1\",\"student_name\":\"小红\",\"content\":\"发布了动态\"}", null);
        // Waiting for the 211 row shows the pushes were handled. The row is stored even in the
        // foreground, yet no notification appears.
        waitFor(() -> GreenDBUtil.getDaoSession().getZoneMsgEntityDao().load(id) != null);
        assertNotNull(GreenDBUtil.getDaoSession().getZoneMsgEntityDao().load(id));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void kickedOutInFrontShowsTheOfflineDialog() {
        Step30DetailActivity screen = openScreen().get();
        // Cleared first so the assertion below proves the 224 push sets it.
        BaseApplication.isLogOut = false;
        server.udp.push(224, "您的密码已被修改，请重新登录", null);

        waitFor(() -> BaseApplication.dialogFragmentWithSingleConfirm != null);
        assertTrue(BaseApplication.isLogOut);
        assertNotNull(BaseApplication.dialogFragmentWithSingleConfirm);
        assertTrue(BaseApplication.dialogFragmentWithSingleConfirm.isAdded());
        // In the foreground the 224 push shows the dialog and does not set isLoginOther.
        assertFalse(screen.isLoginOther);
    }

    @Test
    public void kickedOutInBackgroundIsKeptForTheScreen() {
        ActivityController<Step30DetailActivity> controller = openScreen();
        // Pausing and stopping the only screen puts the app in the background.
        Step30DetailActivity screen = controller.pause().stop().get();
        assertFalse(BaseApplication.is_forground);
        server.udp.push(224, "您的账号已在其他设备登录", null);

        // In the background no dialog is shown. Instead the screen keeps the message in
        // pwOrAccount and sets isUserPwChange.
        waitFor(() -> screen.isUserPwChange);
        assertTrue(screen.isUserPwChange);
        assertFalse(screen.isLoginOther);
        assertTrue(BaseApplication.isLogOut);
        assertEquals("您的账号已在其他设备登录", screen.pwOrAccount);
        assertEquals(null, BaseApplication.dialogFragmentWithSingleConfirm);
    }

    /** A plain BaseActivity screen on top of the app (which brings the app to the front). */
    private ActivityController<Step30DetailActivity> openScreen() {
        // Cleared so a dialog from an earlier step is not taken for a new one.
        BaseApplication.dialogFragmentWithSingleConfirm = null;
        Bundle bundle = new Bundle();
        // Step30DetailActivity is started with an empty GetStepDetailResponse under "data" inside
        // "bundle".
        bundle.putSerializable("data", new GetStepDetailResponse());
        Intent intent = new Intent(app, Step30DetailActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(Step30DetailActivity.class, intent).setup();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The message notifications (the foreground service's own one opens nothing). */
    private List<Notification> notifications() {
        List<Notification> out = new ArrayList<>();
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            if (n.contentIntent != null) out.add(n);
        }
        return out;
    }

    /**
     * The last entry in the shadow's list counts as the latest; the method fails when there is
     * none.
     */
    private Notification latestNotification() {
        List<Notification> all = notifications();
        assertTrue(!all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** Runs the main looper until done or 5 s have passed (UDP replies arrive on another thread). */
    private static void waitFor(BooleanSupplier done) {
        // A 5000 ms wall-clock deadline. On timeout the method returns without failing, so callers
        // assert afterwards.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check runs work that UDP threads have posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}

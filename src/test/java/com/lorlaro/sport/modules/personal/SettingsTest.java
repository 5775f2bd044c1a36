/*
 * Exercises SettingsActivity and the screens and server calls it leads to. Each test logs in a new
 * account and builds a fresh settings screen with settings(). Entries are tapped with tapLate,
 * which waits a second because their handlers ignore fast repeat taps. Results are then checked
 * through the next started activity, toasts, preferences, files or the server record. updateServer
 * starts a local HTTP server and points URLs.check_update_url at it; restoreUpdateUrl runs after
 * every test and puts the address back, so no test sees another's server. pressOk answers the
 * dialog fragments of the update flow by their tag.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.PASSWORD;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.confirm;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverLogin;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.tapLate;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.TDevice;
import com.sun.net.httpserver.HttpServer;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.personal.widget.AboutActivity;
import com.lorlaro.sport.modules.personal.widget.CheckActivity;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.personal.widget.CheckMicrophoneFragment;
import com.lorlaro.sport.modules.personal.widget.CheckTrumpetFragment;
import com.lorlaro.sport.modules.personal.widget.ClearMemoryActivity;
import com.lorlaro.sport.modules.personal.widget.SettingsActivity;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Settings switches, clearing the cache, about and privacy, the update check, logout, deleting the account. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * Runs the full create, start and resume sequence, so views are laid out and their click
     * listeners are set.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Taps a switch, which draws itself (Tap.tap looks for a word, image or background): shown, with a size. */
    private static void toggle(android.view.View v) {
        // Runs pending layout so the size check below sees measured values; a switch with no size
        // could not be tapped the way a user taps it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        // performClick is used instead of Tap.tap, since a switch draws itself and has none of the
        // word, image or background that Tap.tap looks for.
        v.performClick();
    }

    @Test
    public void switchesSettingsAndClearsTheCache() throws Exception {
        login();
        SettingsActivity s = settings();
        Tap.png(s.getWindow().getDecorView(), "settings");
        toggle(s.findViewById(R.id.tb_vibration));
        // The vibration preference defaults to true here, so a single toggle must have stored
        // false.
        assertFalse(BaseApplication.getPreferences().getBoolean("vibration", true));
        ToggleButton notify = s.findViewById(R.id.toggle);
        toggle(notify); // online-consult notify: a new account's is off, so on (1)
        // The server stores this setting as 1 when on and 2 when off; the second toggle below
        // waits for 2.
        idleUntil(() -> "1".equals(serverField("online_notify")));
        toggle(notify);
        idleUntil(() -> "2".equals(serverField("online_notify")));

        // 扬声器检测: the ringtone plays (no headset: after the hint), then on to the microphone check.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tapLate(s.findViewById(R.id.rl_check));
        // The intent that rl_check started is passed on so CheckActivity gets its extras.
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, nextActivity()).setup().get();
        // The speaker check is the first fragment in fl_content; tv_can moves on to the microphone
        // check.
        idleUntil(() -> check.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof CheckTrumpetFragment);
        Tap.png(check.getWindow().getDecorView(), "check-trumpet");
        Tap.tap(check.findViewById(R.id.tv_can));
        idleUntil(() -> check.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof CheckMicrophoneFragment);
        Tap.arrow(check.findViewById(R.id.toolbar));
        // The toolbar's back arrow finishes the check screen.
        assertTrue(check.isFinishing());

        // A 4096-byte file in the app's music folder; clearing the cache must delete it.
        File cached = new File(GJConstant.APP_MUSIC, "song.mp3");
        // The folder may not exist in a fresh test run, and the write below would fail without it.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        tapLate(s.findViewById(R.id.rl_clear));
        Intent next = nextActivity();
        ClearMemoryActivity clear = Robolectric.buildActivity(ClearMemoryActivity.class, next).setup().get();
        Tap.png(clear.getWindow().getDecorView(), "clear-memory");
        Tap.tap(clear.findViewById(R.id.tv_clear));
        idleUntil(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void opensAboutAndThePrivacyPolicy() throws Exception {
        login();
        SettingsActivity s = settings();
        tapLate(s.findViewById(R.id.rl_about));
        Intent next = nextActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The version label is built from TDevice.getVersionName, so the check follows whatever
        // version the build reports.
        assertEquals("当前版本号：v" + TDevice.getVersionName(), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        Tap.png(about.getWindow().getDecorView(), "about");

        // The same settings screen is used again; tapLate keeps the one-second gap after the about
        // tap.
        tapLate(s.findViewById(R.id.rl_privacy_policy));
        next = nextActivity();
        assertEquals(HomeAdDetailActivity.class.getName(), next.getComponent().getClassName());
        // The privacy policy opens HomeAdDetailActivity with type 4 inside the extra bundle named
        // bundle.
        assertEquals(4, next.getBundleExtra("bundle").getInt("type"));
    }

    /** The update server (check_update_url and the APK it names, or 404 for a null apk), serving the files given by path. */
    static HttpServer updateServer(String number, byte[] apk) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back just below.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        // The check reply has code 0, the given version number, and a url that points at /app.apk
        // on this same server.
        byte[] info = ("{\"code\":0,\"data\":{\"number\":\"" + number + "\",\"url\":\"" + base + "/app.apk\",\"contents\":\"\",\"time\":0}}")
                .getBytes(StandardCharsets.UTF_8);
        http.createContext("/", ex -> {
            // Any path starting with /check gets the version reply; every other path gets the APK
            // bytes.
            byte[] body = ex.getRequestURI().getPath().startsWith("/check") ? info : apk;
            if (body == null) { // no APK: the download fails with 404
                // A length of -1 sends no body, so the download sees a bare 404.
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // For an empty APK the length is 0, which HttpExchange treats as chunked; closing the
            // exchange still ends the empty body.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        // A static field, so every later update check in the same JVM uses this server until
        // restoreUpdateUrl resets it.
        URLs.check_update_url = base + "/check?imei=";
        return http;
    }

    /** With its back arrow turned off a screen stays on a tap of it; turned on again, the arrow leaves. */
    @Test
    public void aDisabledBackArrowKeepsTheScreen() throws Exception {
        login();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        MyToolBar bar = check.findViewById(R.id.toolbar);
        // With the back icon disabled, the touch events below must not close the screen.
        bar.setBackNavigationIconEnable(false);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The arrow is the toolbar child that is a ViewGroup whose first child is an
            // ImageButton; raw touch events are sent to it so the disabled state is exercised as a
            // finger would.
            if (bar.getChildAt(i) instanceof ViewGroup && ((ViewGroup) bar.getChildAt(i)).getChildAt(0) instanceof ImageButton) {
                View arrow = bar.getChildAt(i);
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    // Down then up at the centre of the arrow, with zero times and no meta state,
                    // forms one tap.
                    arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, arrow.getWidth() / 2f, arrow.getHeight() / 2f, 0));
                }
            }
        }
        // Runs anything the tap posted before checking that the screen stayed open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        bar.setBackNavigationIconEnable(true);
        Tap.arrow(bar);
        assertTrue(check.isFinishing());
    }

    @After
    public void restoreUpdateUrl() {
        // Rebuilds the address from the application's base update URL and the device IMEI.
        URLs.check_update_url = BaseApplication.check_update_url + TDevice.getIMEI();
    }

    @Test
    public void updateCheckWithNoNewerVersion() throws Exception {
        login();
        // The server reports the app's own version, so no update is offered.
        HttpServer http = updateServer(BaseApplication.getVersion(), new byte[0]);
        try {
            tapLate(settings().findViewById(R.id.rl_check_update));
            idleUntil(() -> "没有新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopping in the finally block frees the port even when the wait above fails.
            http.stop(0);
        }
    }

    @Test
    public void updateCheckOfflineHidesTheProgressAndSaysSo() throws Exception {
        login();
        SettingsActivity s = settings();
        // A null active network makes the device look offline to the update check.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapLate(s.findViewById(R.id.rl_check_update));
        idleUntil(() -> "网络未连接，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress shown for the check; it must be hidden once the
        // offline toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static void pressOk(androidx.fragment.app.FragmentActivity s, String tag) throws InterruptedException {
        // A dialog fragment is added on a later looper turn and builds its view after that, so the
        // wait needs both conditions before tv_right can be found.
        idleUntil(() -> s.getSupportFragmentManager().findFragmentByTag(tag) != null
                && s.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        Tap.tap(s.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.tv_right));
    }

    @Test
    public void updateCheckDownloadsAndInstallsANewerVersion() throws Exception {
        login();
        // Arbitrary bytes are enough, because the test only compares the downloaded file with
        // them.
        byte[] apk = "PK-apk".getBytes(StandardCharsets.UTF_8);
        // Version 9.9.9 is offered as newer than the installed one, which leads to the upgrade
        // prompt.
        HttpServer http = updateServer("9.9.9", apk);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The download needs mounted external storage and the storage permissions granted
            // above.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The app's folders were fixed from the external storage of the JVM's first test: the same card here.
            ShadowEnvironment.setExternalStorageDirectory(new File(GJConstant.STORAGEPATH).getParentFile().toPath());
            SettingsActivity s = settings();
            tapLate(s.findViewById(R.id.rl_check_update));
            pressOk(s, "upDate"); // 当前版本过低哦，是否选择升级？
            // A second prompt, tagged DOWNLOAD, appears only when the connection is not Wi-Fi; the
            // test answers it in that case.
            if (NetUtils.getConnectedType(app) != ConnectivityManager.TYPE_WIFI) pressOk(s, "DOWNLOAD");
            // After the download the app starts an install intent: ACTION_VIEW with the
            // package-archive MIME type.
            Intent install = nextActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file lands in the app's music folder under the APK name, with the
            // served bytes unchanged.
            assertArrayEquals(apk, Files.readAllBytes(new File(GJConstant.APP_MUSIC, "瑞儿美健康.apk").toPath()));
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void updateDownloadFailureHidesTheProgressAndSaysSo() throws Exception {
        login();
        // A null APK makes the download return 404.
        HttpServer http = updateServer("9.9.9", null);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowEnvironment.setExternalStorageDirectory(new File(GJConstant.STORAGEPATH).getParentFile().toPath());
            SettingsActivity s = settings();
            tapLate(s.findViewById(R.id.rl_check_update));
            pressOk(s, "upDate");
            if (NetUtils.getConnectedType(app) != ConnectivityManager.TYPE_WIFI) pressOk(s, "DOWNLOAD");
            idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            // Runs the pending fragment removal before checking that the download progress
            // fragment is gone.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(null, s.getSupportFragmentManager().findFragmentByTag("download"));
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void logsOut() throws Exception {
        login();
        SettingsActivity s = settings();
        tapLate(s.findViewById(R.id.tv_logout));
        confirm();
        Application app = RuntimeEnvironment.getApplication();
        // Logging out leaves the LOGOUT flag set to true in shared preferences.
        assertEquals(true, SharedPreferencesUtils.getParam(app, "LOGOUT", false));
        // getNextStoppedService returns services in the order they were stopped: PlayService
        // first, then UdpService.
        assertEquals(PlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(UdpService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Settings finishes once the login screen has been started.
        assertTrue(s.isFinishing());
    }

    @Test
    public void deletesTheAccount() throws Exception {
        String mobile = login();
        LoginEntity me = me(); // 注销账号 shows for a student with a student number
        me.student_no = "20240001";
        // Saved locally before settings() builds the screen, so the delete entry is present when
        // the screen is created.
        AppContext.getInstance().updateLoginInfo(me);
        SettingsActivity s = settings();
        tapLate(s.findViewById(R.id.tv_logout_account));
        confirm();
        Intent next = nextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After deletion, logging in with the same mobile and password no longer returns code 0.
        assertNotEquals(0, serverLogin(mobile, PASSWORD));
    }
}

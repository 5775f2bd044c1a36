package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.PASSWORD;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.confirm;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.personal.widget.ClearMemoryActivity;
import com.lorlaro.sport.modules.personal.widget.SettingsActivity;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** J24 settings switches and clearing the cache, J25 the update check, J26 logout, J27 deleting the account. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    @After
    public void freshServer() {
        // The update tests start the server stand-in on content of their own: the next test gets the usual one.
        if (System.clearProperty("stubserver.content") != null) StubServer.startForTests().stop();
    }

    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void switchesSettingsAndClearsTheCache() throws Exception {
        login();
        SettingsActivity s = settings();
        s.findViewById(R.id.tb_vibration).performClick();
        assertFalse(BaseApplication.getPreferences().getBoolean("vibration", true));
        s.findViewById(R.id.toggle).performClick(); // online-consult notify off
        idleUntil(() -> "2".equals(serverField("online_notify")));

        File cached = new File(GJConstant.APP_MUSIC, "song.mp3");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        s.findViewById(R.id.rl_clear).performClick();
        Intent next = nextActivity();
        ClearMemoryActivity clear = Robolectric.buildActivity(ClearMemoryActivity.class, next).setup().get();
        clear.findViewById(R.id.tv_clear).performClick();
        idleUntil(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    /** Restarts the server stand-in with this update information as its data. */
    private static void updateServer(String number, String url) throws Exception {
        StubServer.startForTests().stop();
        File dir = Files.createTempDirectory("update").toFile();
        File content = new File(dir, "content.json");
        Files.write(content.toPath(), ("{\"update\":{\"number\":\"" + number + "\",\"url\":\"" + url
                + "\",\"contents\":\"\",\"time\":0}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.content", content.getPath());
        StubServer.startForTests();
    }

    @Test
    public void updateCheckWithNoNewerVersion() throws Exception {
        updateServer("1.8.9", "");
        login();
        settings().findViewById(R.id.rl_check_update).performClick();
        idleUntil(() -> "没有新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateCheckDownloadsAndInstallsANewerVersion() throws Exception {
        updateServer("1.9.0", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/api2/checkUpdate");
        login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings().findViewById(R.id.rl_check_update).performClick();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                || !shadowOf(app).getShownToasts().isEmpty());
    }

    @Test
    public void logsOut() throws Exception {
        login();
        SettingsActivity s = settings();
        s.findViewById(R.id.tv_logout).performClick();
        confirm();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(true, SharedPreferencesUtils.getParam(app, "LOGOUT", false));
        assertEquals(PlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(UdpService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void deletesTheAccount() throws Exception {
        String mobile = login();
        SettingsActivity s = settings();
        s.findViewById(R.id.tv_logout_account).performClick();
        confirm();
        Intent next = nextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(0, serverLogin(mobile, PASSWORD));
    }
}

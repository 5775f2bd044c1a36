/*
 * Robolectric tests of PersonalActivity. They cover the profile fields it shows after login, the
 * screen each row starts, the grade wheel popup's choice and the grade the server stores, and an
 * update whose APK download fails. opens taps a row and returns the class name of the intent that
 * nextActivity() captured. The update test serves the update from a local HTTP server and sets up
 * external storage. It restores check_update_url in finally, so later tests use the usual address.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.modules.login.widget.CompatibleBindStudentIdActivity;
import com.lorlaro.sport.modules.personal.widget.BindPhoneActivity;
import com.lorlaro.sport.modules.personal.widget.HelpWebActivity;
import com.lorlaro.sport.modules.personal.widget.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The legacy personal centre, opened by its intent: the profile shown and its routes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyPersonalTest {

    /**
     * Returns the class name from the intent nextActivity() yields after the tap, so each row can
     * be compared with the screen it starts.
     */
    private static String opens(PersonalActivity a, int row) throws Exception {
        Tap.tap(a.findViewById(row));
        return nextActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheProfileAndItsRoutes() throws Exception {
        // login() returns the mobile number it used, which the tel field must show unchanged.
        String mobile = login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        assertEquals("小明", text(a, R.id.tv_name));
        assertEquals("学号：未绑定", text(a, R.id.tv_account));
        assertEquals(mobile, text(a, R.id.tv_tel));
        Tap.png(a.getWindow().getDecorView(), "legacy-personal");

        assertEquals(HelpWebActivity.class.getName(), opens(a, R.id.rl_feedback));
        assertEquals(BindPhoneActivity.class.getName(), opens(a, R.id.rl_tel));
        assertEquals(CompatibleBindStudentIdActivity.class.getName(), opens(a, R.id.rl_stu_number));
        Robolectric.buildActivity(HelpWebActivity.class).setup();
    }

    /** The grade wheel's rows and the grade saved for the picked row agree, to its last row. */
    @Test
    public void picksTheGradeShown() throws Exception {
        login();
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Tap.tap(a.findViewById(R.id.rl_grade_term));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView grade = popup.findViewById(R.id.ll_content).findViewById(R.id.id_wheel_view);
        // Integer.MAX_VALUE asks for a position far past the end; the test expects the wheel to
        // end up on its last row, 三年级.
        grade.setCurrentItem(Integer.MAX_VALUE); // scrolled to the last row
        Tap.tap(popup.findViewById(R.id.tv_ensure));
        // Only the prefix is checked, so text after the grade name does not affect the result.
        assertTrue(text(a, R.id.tv_grade_term).startsWith("三年级"));
        // The toast marks the server's reply; only after it is the stored grade read, which must
        // be "3" for the last row.
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())); // the reply has come back
        assertEquals("3", serverField("grade"));
    }

    /** The grade wheel opens on the user's own grade (五年级), so 确定 alone keeps it. */
    @Test
    public void gradeWheelOpensOnTheUsersGrade() throws Exception {
        login();
        LoginEntity me = AppContext.getInstance().getLoginInfoFromDb();
        // The saved login row is changed before the activity is built, so the wheel opens with
        // grade 5 as the current value.
        me.grade = 5; // 五年级, as registered
        AppContext.getInstance().saveLoginInfo2Db(me);
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Tap.tap(a.findViewById(R.id.rl_grade_term));
        // 确定 is tapped without moving the wheel, so the kept value comes from the wheel's starting
        // row.
        Tap.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ensure));
        assertTrue(text(a, R.id.tv_grade_term).startsWith("五年级"));
        // Waiting for the toast makes sure the save request has finished before the test ends.
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())); // no reply left in flight
    }

    /** An update whose APK download fails takes the download progress down and says so. */
    @Test
    public void updateDownloadFailureHidesTheProgressAndSaysSo() throws Exception {
        login();
        // Starts a local update server offering version 9.9.9; its handle is stopped in finally
        // even if an assertion fails.
        com.sun.net.httpserver.HttpServer http = SettingsTest.updateServer("9.9.9", null);
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Storage permissions are granted, storage is reported as mounted, and its root is set
            // to the parent of STORAGEPATH, so the download target is available.
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                    new java.io.File(com.lorlaro.sport.common.constants.GJConstant.STORAGEPATH).getParentFile().toPath());
            PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
            PersonalTestSupport.tapLate(a.findViewById(R.id.rl_check_update));
            SettingsTest.pressOk(a, "upDate");
            // The "download" dialog needs its own OK only when the connection type is not Wi-Fi.
            if (com.lorlaro.sport.utils.NetUtils.getConnectedType(app) != android.net.ConnectivityManager.TYPE_WIFI) SettingsTest.pressOk(a, "download");
            idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            // One more idle lets the work queued after the failure toast run before the fragment
            // is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // No fragment tagged "download" means the progress dialog has been removed.
            assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("download"));
        } finally {
            http.stop(0);
            // Puts back the usual update URL, the base check_update_url followed by the device
            // IMEI.
            com.lorlaro.sport.common.net.URLs.check_update_url = com.lorlaro.sport.base.BaseApplication.check_update_url
                    + com.lorlaro.sport.utils.TDevice.getIMEI();
        }
    }
}

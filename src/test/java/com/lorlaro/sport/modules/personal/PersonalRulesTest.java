/*
 * Robolectric tests showing that personal screens reject bad input with a toast, and checking what
 * is left after a refused or failed request. toastAfter clears the recorded toasts, taps a button
 * and returns the newest toast text, so each check sees only the toast raised by that tap. Server
 * state is then read through serverField, serverLogin or the stub store to confirm nothing
 * changed. A test that changes check_update_url puts it back in finally.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.PASSWORD;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverLogin;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.widget.BindPhoneActivity;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.FeedbackActivity;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.modules.personal.widget.ModifyNameActivity;
import com.lorlaro.sport.modules.personal.widget.ModifyPasswordActivity;
import com.lorlaro.sport.modules.personal.widget.SettingsActivity;
import com.lorlaro.sport.utils.TDevice;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The rules the personal features rest on: fields checked before sending, and what a refused or failed request leaves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalRulesTest {

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * After reset, a tap that raises no toast returns null instead of an earlier message.
     */
    private static String toastAfter(Activity a, int button) {
        ShadowToast.reset();
        Tap.tap(a.findViewById(button));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordChangeChecksItsFieldsLocally() throws Exception {
        String mobile = login();
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The checks run in this order: empty old password, wrong old password, new password too
        // short, new password equal to the old one, confirmation mismatch. Each step fills just
        // enough to pass the previous check.
        assertEquals("请输入旧密码", toastAfter(a, R.id.tv_unsure));
        type(a, R.id.et_password_old, "wrong99");
        assertEquals("旧密码错误，请重新输入", toastAfter(a, R.id.tv_unsure));
        type(a, R.id.et_password_old, PASSWORD);
        type(a, R.id.et_password_new, "abc");
        // "abc" has 3 characters, below the 6 the message asks for.
        assertEquals("请输入6位或以上新密码", toastAfter(a, R.id.tv_unsure));
        type(a, R.id.et_password_new, PASSWORD);
        assertEquals("新密码不能与旧密码相同", toastAfter(a, R.id.tv_unsure));
        type(a, R.id.et_password_new, "newpass2");
        type(a, R.id.et_password_re, "newpass3");
        assertEquals("两次输入的密码不一致", toastAfter(a, R.id.tv_unsure));
        // Logging in with the old password must still give code 0, which shows the server's
        // password was never changed.
        assertEquals(0, serverLogin(mobile, PASSWORD)); // nothing was sent
    }

    @Test
    public void bindPhoneChecksFieldsAndTheServerChecksTheCode() throws Exception {
        login();
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertEquals("请输入手机号", toastAfter(a, R.id.btn_getyzm));
        // "1391234" has 7 digits and is rejected with tel_error; the 11-digit number typed next
        // passes on to the code checks.
        type(a, R.id.et_tel_number, "1391234");
        assertEquals(a.getString(R.string.tel_error), toastAfter(a, R.id.tv_complete));
        type(a, R.id.et_tel_number, "13912345679");
        assertEquals("请输入验证码", toastAfter(a, R.id.tv_complete));
        // "12" is rejected as a code of the wrong length, before any request is made.
        type(a, R.id.et_yzm, "12");
        assertEquals(a.getString(R.string.yzm_lenght_error), toastAfter(a, R.id.tv_complete));

        Tap.tap(a.findViewById(R.id.btn_getyzm));
        idleUntil(() -> StubServer.lastCode("13912345679") != null);
        // Chooses a code that always differs from the one the stub issued: "0000", or "1111" when
        // "0000" was issued.
        String wrong = "0000".equals(StubServer.lastCode("13912345679")) ? "1111" : "0000";
        type(a, R.id.et_yzm, wrong);
        Tap.tap(a.findViewById(R.id.tv_complete));
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty bind_phone and a screen that stays open show that the wrong code left the phone
        // unbound.
        assertEquals("", serverField("bind_phone"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void emptyFieldsAreNotSent() throws Exception {
        login();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("请填写反馈内容", toastAfter(feedback, R.id.tv_done));
        assertTrue(StubServer.startForTests().store.records("feedback", me().uid).isEmpty());

        Bundle flag = new Bundle();
        // flag 1 in the "bundle" extra selects which field the name screen edits.
        flag.putInt("flag", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("bundle", flag);
        ModifyNameActivity name = Robolectric.buildActivity(ModifyNameActivity.class, intent).setup().get();
        // A value of only spaces must count as empty.
        type(name, R.id.et_modify, "   ");
        assertEquals("输入的内容不能为空", toastAfter(name, R.id.tv_ensure));

        // A student number needs a school first: the school the login gives a new account is "0", none.
        LoginTestSupport.notFirstStart();
        // A launcher intent for AppStart starts the app as if it were opened from the home screen.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppStart.class.getName());
        Robolectric.buildActivity(AppStart.class, start).setup();
        nextActivity(); // logged in again with the saved account, the server's user row saved
        assertEquals("0", me().school_id);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("必须先绑定学校才能设置学号", toastAfter(detail, R.id.rl_stu_number));
        // No started activity means tapping the student-number row opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signInCountsOncePerDay() throws Exception {
        login();
        JkdActivity jkd = Robolectric.buildActivity(JkdActivity.class).setup().get();
        // Waits until the button reads 签到, meaning the status reply has arrived, before tapping
        // it.
        idleUntil(() -> "签到".equals(text(jkd, R.id.tv_qiandao)));
        Tap.tap(jkd.findViewById(R.id.tv_qiandao));
        idleUntil(() -> "已签到".equals(text(jkd, R.id.tv_qiandao)));

        // Opened again the same day: signed, and a tap sends nothing more.
        JkdActivity again = Robolectric.buildActivity(JkdActivity.class).setup().get();
        idleUntil(() -> "已签到".equals(text(again, R.id.tv_qiandao)));
        Tap.tap(again.findViewById(R.id.tv_qiandao));
        idleUntil(() -> true);
        // A sign_count of 1 after two taps shows the second tap sent nothing; jkd_num must be 2
        // after the single sign-in.
        assertEquals("1", serverField("sign_count"));
        assertEquals("2", serverField("jkd_num"));
    }

    @Test
    public void updateCheckWithTheServerUnreachableFindsNoVersion() throws Exception {
        login();
        // Nothing is expected to listen on port 1 of the loopback address, so the update request
        // fails to connect.
        URLs.check_update_url = "http://127.0.0.1:1/check";
        try {
            SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            Thread.sleep(1000);
            Tap.tap(s.findViewById(R.id.rl_check_update));
            // An unreachable update server must be reported as 没有新版本 rather than as an error.
            idleUntil(() -> "没有新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            URLs.check_update_url = BaseApplication.check_update_url + TDevice.getIMEI();
        }
    }
}

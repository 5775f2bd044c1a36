package com.lorlaro.sport.modules.login;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.newMobile;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.modules.login.widget.DetailFragment;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.login.widget.RegistActivity;
import com.lorlaro.sport.modules.login.widget.ResetPasswordActivity;
import com.lorlaro.sport.modules.main.widget.CheckInfoActivity;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J4 log in, J5 register with an SMS code, J6 reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    @Before
    public void setUp() {
        StubServer.startForTests();
    }

    private static LoginActivity loginWith(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.iv_check).performClick(); // privacy consent
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void wrongPasswordShowsServerMessageRightOneOpensNextScreen() throws Exception {
        String mobile = register("secret1");

        loginWith(mobile, "nope12");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号或者密码错误"));

        ShadowDialog.reset();
        loginWith(mobile, "secret1");
        // A fresh account has not confirmed its details (is_confirm 0), so the confirm screen opens.
        Intent next = nextActivity();
        assertEquals(CheckInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
        assertEquals(mobile, SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "account", ""));
    }

    /** J93 on a Xiaomi phone: the regId that arrives before an account is typed sends no login, and reaches the channel's. */
    @Test
    public void miPushRegIdWaitsForTheAccountAndReachesTheChannel() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        String mobile = register("secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> !BaseApplication.regId.isEmpty());
        Thread.sleep(500);
        idleUntil(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> shows(d.getWindow().getDecorView(), "账号不存在")));

        ((EditText) activity.findViewById(R.id.et_name)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_login).performClick();
        nextActivity();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(mobile, service.getBundleExtra("bundle").getString("username"));
        assertEquals(BaseApplication.regId, service.getBundleExtra("bundle").getString("regId"));
    }

    @Test
    public void emptyAccountOrPasswordIsNotSent() throws Exception {
        loginWith("", "");
        assertEquals("请填写帐号/密码", ShadowToast.getTextOfLatestToast());
        loginWith("13600000000", "");
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        loginWith("", "secret1");
        assertEquals("请填写帐号", ShadowToast.getTextOfLatestToast());
    }

    private static RegistActivity regist(int flag) {
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        return Robolectric.buildActivity(RegistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("bundle", b)).setup().get();
    }

    private static String askCode(RegistActivity activity, String mobile) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_tel_number)).setText(mobile);
        activity.findViewById(R.id.btn_getyzm).performClick();
        idleUntil(() -> StubServer.lastCode(mobile) != null);
        return StubServer.lastCode(mobile);
    }

    @Test
    public void registerChecksTheSmsCodeBeforeTheDetails() throws Exception {
        String mobile = newMobile();
        RegistActivity activity = regist(1);
        String code = askCode(activity, mobile);

        String wrong = code.equals("1234") ? "4321" : "1234";
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(wrong);
        activity.findViewById(R.id.tv_next).performClick();
        String error = activity.getString(R.string.yzm_error);
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(findDetail(activity));

        ((EditText) activity.findViewById(R.id.et_yzm)).setText(code);
        activity.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> findDetail(activity) != null);
        assertEquals(mobile, findDetail(activity).getArguments().getString("tel"));
    }

    private static Fragment findDetail(RegistActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frag_content);
        return f instanceof DetailFragment ? f : null;
    }

    @Test
    public void forgottenPasswordCodeOpensReset() throws Exception {
        String mobile = register("secret1");
        RegistActivity activity = regist(2);
        assertEquals("找回密码", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        String code = askCode(activity, mobile);
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(code);
        activity.findViewById(R.id.tv_next).performClick();
        Intent next = nextActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("bundle");
        assertNotNull(b);
        assertEquals(1, b.getInt("flag"));
        assertEquals(mobile, b.getString("tel"));
        assertEquals(code, b.getString("code"));
    }
}

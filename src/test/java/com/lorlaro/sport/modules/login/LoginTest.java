/*
 * Covers logging in, registering with an SMS code, resetting a forgotten password, and picking a
 * saved account, all against the stub server started before each test. The MiPush tests fake a
 * Xiaomi phone and check that a regId alone sends no login, while a typed login carries it to the
 * channel service. Under paused looper mode, each action is a `Tap` followed by `idleUntil`, which
 * runs the main looper until the server's answer shows. `loginScreen` and `loginWith` prepare and
 * fill the login form. `regist` and `askCode` open the shared `RegistActivity` and read the real
 * SMS code from `StubServer.lastCode`, so the register and reset tests enter it.
 */
package com.lorlaro.sport.modules.login;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.newMobile;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.modules.login.widget.DetailFragment;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.login.widget.RegistActivity;
import com.lorlaro.sport.modules.login.widget.ResetPasswordActivity;
import com.lorlaro.sport.modules.main.widget.CheckInfoActivity;
import com.lorlaro.sport.testhost.Tap;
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

/** Log in, register with an SMS code, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    @Before
    public void setUp() {
        StubServer.startForTests();
    }

    /** The login screen as a user finds it, its privacy notice agreed to (同意). */
    private static LoginActivity loginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling lets the privacy notice fragment attach. The lookup can still return null, so the
        // confirm tap happens only when the notice is present.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("policy");
        if (policy != null) Tap.tap(policy.getDialog().findViewById(R.id.tv_confirm));
        return activity;
    }

    private static LoginActivity loginWith(String account, String password) {
        LoginActivity activity = loginScreen();
        ((EditText) activity.findViewById(R.id.et_name)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // Without this tick, the login tap opens the consent question instead of sending the
        // login; another test relies on that.
        Tap.tap(activity.findViewById(R.id.iv_check)); // privacy consent
        Tap.tap(activity.findViewById(R.id.tv_login));
        return activity;
    }

    @Test
    public void wrongPasswordShowsServerMessageRightOneOpensNextScreen() throws Exception {
        String mobile = register("secret1");

        loginWith(mobile, "nope12");
        // The wrong password is only refused by the server, so the test waits for a showing dialog
        // that carries its message.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LoginTestSupport.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号或者密码错误") != null);

        // Clears the dialogs recorded by the failed attempt before the second login.
        ShadowDialog.reset();
        loginWith(mobile, "secret1");
        // A fresh account has not confirmed its details (is_confirm 0), so the confirm screen opens.
        Intent next = nextActivity();
        assertEquals(CheckInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
        // A successful login saves the account into SharedPreferences under "account".
        assertEquals(mobile, SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "account", ""));
    }

    /** On a Xiaomi phone: the regId that arrives before an account is typed sends no login, and reaches the channel's. */
    @Test
    public void miPushRegIdWaitsForTheAccountAndReachesTheChannel() throws Exception {
        // A Xiaomi manufacturer makes the app take the MiPush path, where a regId arrives after
        // startup.
        ShadowBuild.setManufacturer("Xiaomi");
        String mobile = register("secret1");
        LoginActivity activity = loginScreen();
        idleUntil(() -> !BaseApplication.regId.isEmpty());
        // Sleeping and then idling gives any login the regId had sent time to come back. The check
        // below then finds no dialog carrying the server's 账号不存在 message.
        Thread.sleep(500);
        idleUntil(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> LoginTestSupport.byText(d.getWindow().getDecorView(), "账号不存在") != null));

        ((EditText) activity.findViewById(R.id.et_name)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        Tap.tap(activity.findViewById(R.id.iv_check));
        Tap.tap(activity.findViewById(R.id.tv_login));
        // The started screen is consumed first. The channel service intent then holds the typed
        // account and the same regId.
        nextActivity();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(mobile, service.getBundleExtra("bundle").getString("username"));
        assertEquals(BaseApplication.regId, service.getBundleExtra("bundle").getString("regId"));
    }

    /** On a Xiaomi phone the regId comes while the privacy question is open, and again while the login is out: neither sends a login. */
    @Test
    public void miPushRegIdThatComesLateSendsNoLoginOfItsOwn() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        String mobile = register("secret1");
        LoginActivity activity = loginScreen();
        idleUntil(() -> !BaseApplication.regId.isEmpty());
        ((EditText) activity.findViewById(R.id.et_name)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        Tap.tap(activity.findViewById(R.id.tv_login)); // the privacy box not ticked: the question opens
        // The question dialog is kept so the test can show it stayed open, then tap it.
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // the regId comes
        for (int i = 0; i < 50; i++, Thread.sleep(20)) idleUntil(() -> true); // a second: a login sent would be back
        // Nothing was started, so no login came back from the regId.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(question.isShowing());

        // Agreeing through `tv_sure` sends the login with the fields already filled.
        Tap.tap(question.findViewById(R.id.tv_sure));
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // and again
        assertEquals(CheckInfoActivity.class.getName(), nextActivity().getComponent().getClassName());
        for (int i = 0; i < 50; i++, Thread.sleep(20)) idleUntil(() -> true); // a second: a login sent would be back
        // The second regId, arriving while the login is out, triggered nothing further either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyAccountOrPasswordIsNotSent() throws Exception {
        // Empty fields are answered by a local toast; each combination below gets its own message.
        LoginActivity activity = loginWith("", "");
        assertEquals("请填写帐号/密码", ShadowToast.getTextOfLatestToast());
        Tap.arrow(activity.findViewById(R.id.toolbar)); // its handler is empty: the login screen stays
        assertFalse(activity.isFinishing());
        loginWith("13600000000", "");
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        loginWith("", "secret1");
        assertEquals("请填写帐号", ShadowToast.getTextOfLatestToast());
    }

    /** Login › 注册 (tv_toregist) or 忘记密码 (tv_forget): the screen that link opens. */
    private static RegistActivity regist(int link) throws InterruptedException {
        // Both links open `RegistActivity`, built here from the intent the tap started.
        Tap.tap(loginScreen().findViewById(link));
        return Robolectric.buildActivity(RegistActivity.class, nextActivity()).setup().get();
    }

    private static String askCode(RegistActivity activity, String mobile) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_tel_number)).setText(mobile);
        Tap.tap(activity.findViewById(R.id.btn_getyzm));
        // The stub server records the code it sent for a mobile. The test polls until that code
        // exists, then returns it.
        idleUntil(() -> StubServer.lastCode(mobile) != null);
        return StubServer.lastCode(mobile);
    }

    @Test
    public void registerChecksTheSmsCodeBeforeTheDetails() throws Exception {
        String mobile = newMobile();
        RegistActivity activity = regist(R.id.tv_toregist);
        String code = askCode(activity, mobile);

        // The wrong code always differs from the real one: a real "1234" gives "4321", any other
        // code gives "1234".
        String wrong = code.equals("1234") ? "4321" : "1234";
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(wrong);
        Tap.tap(activity.findViewById(R.id.tv_next));
        String error = activity.getString(R.string.yzm_error);
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the detail step never replaces the code step.
        assertNull(findDetail(activity));

        ((EditText) activity.findViewById(R.id.et_yzm)).setText(code);
        Tap.tap(activity.findViewById(R.id.tv_next));
        idleUntil(() -> findDetail(activity) != null);
        View detail = findDetail(activity).getView();
        ((EditText) detail.findViewById(R.id.et_name)).setText("小红");
        ((EditText) detail.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) detail.findViewById(R.id.et_confirm_password)).setText("abc123");
        pick(detail.findViewById(R.id.rb_female));
        pick(detail.findViewById(R.id.rb_grade_1)); // 四年级
        Tap.tap(detail.findViewById(R.id.tv_done));
        // Finishing the details returns to the login screen.
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        // `startForTests` returns the running stub server, whose store holds the new account by
        // mobile.
        JsonObject account = StubServer.startForTests().store.findAccount(mobile);
        assertEquals("小红", account.get("name").getAsString());
        // The fourth-grade radio is stored as grade 4, and the female radio as sex 0.
        assertEquals(4, account.get("grade").getAsInt());
        assertEquals(0, account.get("sex").getAsInt());
    }

    /** A radio a user picks: shown with its word, then checked. */
    private static void pick(View v) {
        RadioButton r = (RadioButton) v;
        // The radio must be shown, laid out with height and labelled before it is clicked, so a
        // hidden or empty radio fails here instead of being checked unseen.
        assertTrue(r.getText() + " is not shown", r.isShown() && r.getHeight() > 0 && r.getText().length() > 0);
        r.performClick();
        assertTrue(r.isChecked());
    }

    private static Fragment findDetail(RegistActivity activity) {
        // `frag_content` holds the code step or the detail step. Only a `DetailFragment` counts,
        // and anything else gives null.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frag_content);
        return f instanceof DetailFragment ? f : null;
    }

    @Test
    public void forgottenPasswordCodeOpensReset() throws Exception {
        String mobile = register("secret1");
        RegistActivity activity = regist(R.id.tv_forget);
        // In forgot-password mode the screen shows the 找回密码 title.
        assertEquals("找回密码", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        String code = askCode(activity, mobile);
        ((EditText) activity.findViewById(R.id.et_yzm)).setText(code);
        Tap.tap(activity.findViewById(R.id.tv_next));
        Intent next = nextActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("bundle");
        assertNotNull(b);
        // The reset screen receives flag 1 together with the mobile and the code that was checked.
        assertEquals(1, b.getInt("flag"));
        assertEquals(mobile, b.getString("tel"));
        assertEquals(code, b.getString("code"));

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        EditText pw = reset.findViewById(R.id.et_password_new);
        // The new password field is masked.
        assertTrue(pw.getTransformationMethod() instanceof PasswordTransformationMethod);
        pw.setText("newpw9");
        ((EditText) reset.findViewById(R.id.et_password_re)).setText("newpw9");
        Tap.tap(reset.findViewById(R.id.tv_unsure));
        // The reset is confirmed once the saved password in SharedPreferences becomes the new one.
        idleUntil(() -> "newpw9".equals(SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "password", "")));
        // The server now accepts the MD5 of the new password; code 0 means the login succeeded.
        assertEquals(0, LoginTestSupport.post("mobileStudentLogin", "account", mobile, "passwd", LoginTestSupport.md5("newpw9")).get("code").getAsInt());
        // The back arrow finishes the screen the reset was started from.
        Tap.arrow(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedAccountSwitcherFillsTheChosenAccount() throws Exception {
        String first = register("secret1");
        LoginTestSupport.saveLogin(first, "secret1");
        String second = register("secret2");
        LoginTestSupport.saveLogin(second, "secret2");

        LoginActivity activity = loginScreen();
        // The most recently saved account is filled in when the screen opens.
        assertEquals(second, ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        Tap.tap(activity.findViewById(R.id.fl_check_account));
        ListView accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.account_list);
        // Idling lays out the popup's list, so its rows have views and heights.
        shadowOf(Looper.getMainLooper()).idle();
        // The saved order is not asserted, so the row holding the first account is found by
        // checking row 0: if that row holds `first`, the index is 0, otherwise 1.
        int row = ((AccountDBEntity) accounts.getItemAtPosition(0)).account.equals(first) ? 0 : 1;
        View shown = accounts.getChildAt(row);
        assertTrue(shown.isShown() && shown.getHeight() > 0);
        // The row index serves as both the position and the id of the click.
        accounts.performItemClick(shown, row, row);
        assertEquals(first, ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        // Picking an account fills in its saved password as well as the name.
        assertEquals("secret1", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
    }
}

/*
 * Exercises the account settings screens against StubServer with the looper paused, so each
 * asynchronous result is awaited with idleUntil. Most tests log in through PersonalTestSupport
 * first, then check both the screen and the server's record. The helper open taps a row of
 * AccountActivity, asserts the class of the activity it started, and builds that activity. The
 * switching tests drive the list in AccountManageActivity. The Xiaomi tests count the started
 * services that carry a bundle.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.PASSWORD;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverLogin;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;


import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.personal.beans.AccountBean;
import com.lorlaro.sport.modules.personal.widget.AccountActivity;
import com.lorlaro.sport.modules.personal.widget.AccountLoginActivity;
import com.lorlaro.sport.modules.personal.widget.AccountManageActivity;
import com.lorlaro.sport.modules.personal.widget.BindPhoneActivity;
import com.lorlaro.sport.modules.personal.widget.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Changing the password, binding a phone with an SMS code, switching accounts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * The class is checked before the build, so a wrong row fails the assertion instead of
     * building an unrelated screen.
     */
    private static <T extends android.app.Activity> T open(AccountActivity account, int row, Class<T> screen) throws Exception {
        Tap.tap(account.findViewById(row));
        Intent next = nextActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Sets the field's text directly, with no key events; the id must belong to an EditText or the
     * cast fails.
     */
    private static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void changesThePasswordAndLogsInWithTheNewOne() throws Exception {
        String mobile = login();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ModifyPasswordActivity modify = open(account, R.id.rl_mod_password, ModifyPasswordActivity.class);
        type(modify, R.id.et_password_old, PASSWORD);
        type(modify, R.id.et_password_new, "newpass2");
        type(modify, R.id.et_password_re, "newpass2");
        Tap.png(modify.getWindow().getDecorView(), "modify-password");
        // Submitting the change sends the app to LoginActivity, which is asserted next.
        Tap.tap(modify.findViewById(R.id.tv_unsure));
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        // serverLogin returns 0 on success, so the new password is accepted and the old one is
        // refused.
        assertEquals(0, serverLogin(mobile, "newpass2"));
        assertNotEquals(0, serverLogin(mobile, PASSWORD));
    }

    @Test
    public void bindsAPhoneWithAnSmsCode() throws Exception {
        login();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Checked first, so the later text shows a change made by the binding.
        assertEquals("未绑定", text(account, R.id.tv_bind_phone));
        BindPhoneActivity bind = open(account, R.id.rl_bind_phone, BindPhoneActivity.class);
        String phone = "13912345678";
        type(bind, R.id.et_tel_number, phone);
        Tap.tap(bind.findViewById(R.id.btn_getyzm));
        // The code can only be read from StubServer once the request for it has been handled.
        idleUntil(() -> StubServer.lastCode(phone) != null);
        type(bind, R.id.et_yzm, StubServer.lastCode(phone));
        Tap.png(bind.getWindow().getDecorView(), "bind-phone");
        Tap.tap(bind.findViewById(R.id.tv_complete));
        // Finishing marks the bind as done; the number is then checked in the server field, in the
        // local profile from me, and in AccountActivity's row.
        idleUntil(bind::isFinishing);
        assertEquals(phone, serverField("bind_phone"));
        assertEquals(phone, me().bind_phone);
        // The account screen that stayed open underneath shows the new number as well.
        assertEquals(phone, text(account, R.id.tv_bind_phone));
    }

    private static void tapRow(EasyRecyclerView list, int position) {
        // Throws if no view holder is laid out at that position.
        Tap.tap(list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addsAnAccountAndSwitchesBack() throws Exception {
        String first = login();
        String second = register(PASSWORD);
        // Set before the add screen is built; the service start checked below carries
        // BaseApplication.regId.
        ShadowBuild.setManufacturer("Xiaomi"); // the add screen registers for Xiaomi push
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        EasyRecyclerView list = manage.findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<AccountBean> rows = (RecyclerArrayAdapter<AccountBean>) list.getAdapter();
        // saved includes the 添加帐号 row, so that row, of type 1, sits at index saved - 1, and a new
        // account makes the count saved + 1.
        int saved = rows.getCount(); // the accounts saved on this device, then 添加帐号
        assertEquals(1, rows.getItem(saved - 1).type);

        Tap.png(manage.getWindow().getDecorView(), "account-manage");
        tapRow(list, saved - 1);
        Intent next = nextActivity();
        AccountLoginActivity add = Robolectric.buildActivity(AccountLoginActivity.class, next).setup().get();
        type(add, R.id.et_name, second);
        type(add, R.id.et_password, PASSWORD);
        Tap.png(add.getWindow().getDecorView(), "account-login");
        Tap.tap(add.findViewById(R.id.tv_login));
        // Both conditions must hold: me shows the new account, and the list has gained a row for
        // it.
        idleUntil(() -> second.equals(me().account) && rows.getCount() == saved + 1);
        Intent service;
        // Services without a bundle are skipped; the first service with one is the start for the
        // new login, holding its username and regId.
        do {
            service = shadowOf(add).getNextStartedService();
        } while (service.getBundleExtra("bundle") == null);
        assertEquals(second, service.getBundleExtra("bundle").getString("username"));
        assertEquals(BaseApplication.regId, service.getBundleExtra("bundle").getString("regId"));

        // Row order is not assumed; the first account's row is found by its account field.
        int firstRow = 0;
        while (!first.equals(rows.getItem(firstRow).account)) firstRow++;
        tapRow(list, firstRow);
        // The switch is done once me reports the first account again.
        idleUntil(() -> first.equals(me().account));
    }

    /** On a Xiaomi phone the add screen's regId comes again while its login is out: one login, one channel start. */
    @Test
    public void addScreensRegIdThatComesLateSendsNoSecondLogin() throws Exception {
        login();
        String second = register(PASSWORD);
        ShadowBuild.setManufacturer("Xiaomi");
        AccountLoginActivity add = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // The regId must arrive before the login, so the registerPush call below repeats it rather
        // than delivering it for the first time.
        idleUntil(() -> !BaseApplication.regId.isEmpty());
        type(add, R.id.et_name, second);
        type(add, R.id.et_password, PASSWORD);
        Tap.tap(add.findViewById(R.id.tv_login));
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(add, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // the regId comes again
        idleUntil(add::isFinishing);
        // Fifty rounds of idling with 20 ms sleeps give about one second of real time for a second
        // login's reply to be processed.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) idleUntil(() -> true); // a second: a login sent would be back
        int starts = 0;
        // Drains every started service; only those with a bundle count as channel starts.
        for (Intent service; (service = shadowOf(add).getNextStartedService()) != null; ) {
            if (service.getBundleExtra("bundle") != null) starts++;
        }
        assertEquals(1, starts);
    }

    /** Switching to a saved account with the network down: the progress goes and the screen says the request failed. */
    @Test
    public void switchingOfflineSaysTheRequestFailed() throws Exception {
        login();
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        // The network is reported down before the tap, so the switch's first request fails.
        shadowOf((ConnectivityManager) manage.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow(manage.findViewById(R.id.recyclerView), 0);
        idleUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog has to be dismissed after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The switch's login goes through, then the network drops before the task settings come: the progress goes and the screen says so. */
    @Test
    public void switchWhoseTaskSettingsFailSaysTheRequestFailed() throws Exception {
        login();
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        tapRow(manage.findViewById(R.id.recyclerView), 0); // the login is sent
        // Here the network goes down after the tap, so only the requests that follow the login
        // meet the outage.
        shadowOf((ConnectivityManager) manage.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idleUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

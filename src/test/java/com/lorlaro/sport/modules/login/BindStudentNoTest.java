/*
 * Binds a system number to the logged-in account on the bind screen, against the stub server
 * started before each test. The first account's bind replaces the saved login's account with the
 * number, finishes the screen and starts `UdpService` with cmd 1. A second account asking for the
 * same number gets the server's refusal toast, and its saved login and open screen stay as they
 * were.
 */
package com.lorlaro.sport.modules.login;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.modules.login.widget.CompatibleBindStudentIdActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Bind the student (system) number to the logged-in account. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BindStudentNoTest {

    @Before
    public void setUp() {
        StubServer.startForTests();
    }

    /**
     * `bind` returns without waiting, so callers idle for the result they expect.
     */
    private static CompatibleBindStudentIdActivity bind(String systemNo) {
        CompatibleBindStudentIdActivity a = Robolectric.buildActivity(CompatibleBindStudentIdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_modify)).setText(systemNo);
        Tap.tap(a.findViewById(R.id.tv_ensure)); // 确定, enabled once a number is typed
        return a;
    }

    @Test
    public void bindsTheNumberOnceAndRefusesItForAnotherAccount() throws Exception {
        // The "S" prefix plus at most eight digits of `nanoTime` gives each run a number the stub
        // store is unlikely to have bound already; the first bind relies on that.
        String systemNo = "S" + System.nanoTime() % 100000000;
        saveLogin(register("secret1"), "secret1");
        CompatibleBindStudentIdActivity a = bind(systemNo);
        // On success the account stored in the database becomes the system number itself.
        idleUntil(() -> systemNo.equals(AppContext.getInstance().getLoginInfoFromDb().account));
        idleUntil(a::isFinishing);
        // The channel logs in again with the saved account.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UdpService.class.getName(), service.getComponent().getClassName());
        assertEquals(1, service.getBundleExtra("bundle").getInt("cmd"));

        // The same number for a second account: the server refuses, the saved login keeps its account.
        String other = register("secret2");
        saveLogin(other, "secret2");
        CompatibleBindStudentIdActivity b = bind(systemNo);
        // The server refuses because the number is already bound to the first account.
        idleUntil(() -> "该系统号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(other, AppContext.getInstance().getLoginInfoFromDb().account);
        // On refusal the screen stays open, so the user can enter another number.
        assertFalse(b.isFinishing());
    }
}

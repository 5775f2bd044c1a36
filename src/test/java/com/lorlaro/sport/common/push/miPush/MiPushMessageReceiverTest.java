/*
 * Checks how Xiaomi push registration reaches the app. listen() registers a non-exported receiver
 * for AC_REGISTER and stop() removes it. listen() also sets BaseApplication.regId to an empty
 * string, so a value left by an earlier test cannot satisfy the checks. The success test goes
 * through MiPushClient.registerPush. The failure test skips the client and sends the app a
 * register command message directly as a package-scoped ACTION_RECEIVE_MESSAGE broadcast.
 */
package com.lorlaro.sport.common.push.miPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.lorlaro.sport.base.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Registering for Xiaomi push hands the regId to the app (BaseApplication.regId and the AC_REGISTER broadcast). */
@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {
    /**
     * regIds in arrival order; its size shows whether the broadcast was sent more than once.
     */
    private final List<String> registered = new ArrayList<>();
    private final BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registered.add(intent.getStringExtra("regId"));
        }
    };
    private Application app;

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        // Not exported, so only broadcasts sent from inside the app reach this receiver.
        app.registerReceiver(listener, new IntentFilter(MiPushConstants.AC_REGISTER), Context.RECEIVER_NOT_EXPORTED);
        BaseApplication.regId = "";
    }

    @After
    public void stop() {
        app.unregisterReceiver(listener);
    }

    @Test
    public void registerPushPassesTheRegIdOn() {
        MiPushClient.registerPush(app, MiPushConstants.APP_ID, MiPushConstants.APP_KEY);
        // Running the main looper delivers the queued broadcasts.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one broadcast, with a non-empty regId equal to the one stored in
        // BaseApplication.
        assertEquals(1, registered.size());
        assertNotNull(registered.get(0));
        assertFalse(registered.get(0).isEmpty());
        assertEquals(registered.get(0), BaseApplication.regId);
    }

    @Test
    public void failedRegistrationSendsNothing() {
        // setPackage limits the broadcast to this app's receivers.
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_COMMAND);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushCommandMessage("register", Collections.singletonList("x"), 70000001L, "network"));
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(registered.isEmpty());
        // Still the empty value set in listen().
        assertEquals("", BaseApplication.regId);
    }
}

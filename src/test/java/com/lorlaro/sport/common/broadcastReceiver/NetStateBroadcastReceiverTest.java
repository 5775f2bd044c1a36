/*
 * Drives the connectivity path end to end. setNetwork changes the shadow ConnectivityManager's
 * active network, and broadcast sends CONNECTIVITY_ACTION and runs the main looper so the receiver
 * and the bus subscribers finish before the asserts. The first test only watches the bus. The
 * second starts the stub server, logs in through AppStart, starts UdpService and the main screen,
 * then goes offline and comes back.
 */
package com.lorlaro.sport.common.broadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.NetWorkStateEvent;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * A connectivity change reaches the receiver AppContext registers and the bus as NetWorkStateEvent; Home shows
 * its offline hint, and UdpService logs in again when the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetStateBroadcastReceiverTest {
    private final List<Boolean> seen = new ArrayList<>();
    /**
     * Records each event's isOk in arrival order; it is registered in listen and removed in stop,
     * so it sees only the current test's events.
     */
    private final Object listener = new Object() {
        @Subscribe
        public void on(NetWorkStateEvent e) {
            seen.add(e.isOk);
        }
    };
    private Application app;
    private ServiceController<UdpService> udp;

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        BusProvider.getBusInstance().register(listener);
    }

    @After
    public void stop() {
        BusProvider.getBusInstance().unregister(listener);
        // udp is set only by the second test.
        if (udp != null) udp.destroy();
    }

    @Test
    public void networkUpAndDownArePosted() {
        setNetwork(true);
        broadcast();
        setNetwork(false);
        broadcast();

        // One up broadcast and one down broadcast must give exactly two events, true then false.
        assertEquals(2, seen.size());
        assertTrue(seen.get(0));
        assertFalse(seen.get(1));
    }

    @Test
    public void goingOfflineAndBackShowsTheHintAndLogsInAgain() throws Exception {
        // The receiver is registered once, in code (AppContext), and not in the manifest.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), 0).isEmpty());
        int registered = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof NetStateBroadcastReceiver) registered++;
        }
        // There is exactly one registered instance, so each broadcast yields one event.
        assertEquals(1, registered);

        StubServer server = StubServer.startForTests();
        String mobile = LoginTestSupport.register("secret1");
        LoginTestSupport.saveLogin(mobile, "secret1");
        LoginTestSupport.notFirstStart();
        Robolectric.buildActivity(AppStart.class).setup();
        // This is the intent AppStart starts for the main screen, used below to build it.
        Intent mainIntent = LoginTestSupport.nextActivity();
        Intent started;
        // Other services may be queued first; the loop skips them until UdpService's intent comes
        // up.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!UdpService.class.getName().equals(started.getComponent().getClassName()));
        // The service is created and started by hand because Robolectric only records the start
        // request.
        udp = Robolectric.buildService(UdpService.class, started).create().startCommand(0, 1);
        // The UDP login must finish before the network changes, or the relogin checked below
        // proves nothing.
        LoginTestSupport.idleUntil(() -> server.udp.isLoggedIn(mobile));
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class, mainIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = main.findViewById(R.id.tv_net_hint);
        assertFalse(hint.isShown());

        setNetwork(false);
        broadcast();
        // The hint must be shown, laid out with a height and carrying text, not merely marked
        // visible.
        assertTrue(hint.isShown() && hint.getHeight() > 0 && hint.getText().length() > 0);

        // The server lost the session while the phone was offline; back online, the app logs in again.
        server.udp.dropSessions();
        setNetwork(true);
        broadcast();
        // Waits for both effects of coming back online: the new login and the hint hiding.
        LoginTestSupport.idleUntil(() -> server.udp.isLoggedIn(mobile) && !hint.isShown());
    }

    private void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the offline state reaches the code that queries it.
        shadowOf(cm).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private void broadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

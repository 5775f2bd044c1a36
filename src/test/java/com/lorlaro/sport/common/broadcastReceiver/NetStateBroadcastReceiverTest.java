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

import com.lorlaro.sport.R;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** J94: a connectivity change (the manifest registers the receiver for it) reaches the bus as NetWorkStateEvent; Home shows its offline hint. */
@RunWith(RobolectricTestRunner.class)
public class NetStateBroadcastReceiverTest {
    private final List<Boolean> seen = new ArrayList<>();
    private final Object listener = new Object() {
        @Subscribe
        public void on(NetWorkStateEvent e) {
            seen.add(e.isOk);
        }
    };
    private Application app;

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        BusProvider.getBusInstance().register(listener);
    }

    @After
    public void stop() {
        BusProvider.getBusInstance().unregister(listener);
    }

    @Test
    public void networkUpAndDownArePosted() {
        setNetwork(true);
        broadcast();
        setNetwork(false);
        broadcast();

        assertEquals(2, seen.size());
        assertTrue(seen.get(0));
        assertFalse(seen.get(1));
    }

    @Test
    public void homeShowsTheOfflineHintWhileTheNetworkIsDown() throws Exception {
        StubServer.startForTests();
        LoginTestSupport.saveLogin(LoginTestSupport.register("secret1"), "secret1");
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = main.findViewById(R.id.tv_net_hint);
        assertFalse(hint.isShown());

        setNetwork(false);
        broadcast();
        assertTrue(hint.isShown() && hint.getHeight() > 0 && hint.getText().length() > 0);
    }

    private void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private void broadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

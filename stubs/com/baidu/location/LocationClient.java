// Stand-in for the Baidu Location SDK, written from this app's calls. There is no positioning
// engine: fixes come from LocationClient.deliver (called by a test or the app's host), and every
// started client passes each fix to its registered listeners on the main looper. A client that is
// started after a fix was delivered first gets that last fix. With setOnceLocation(true) a client
// stops after its first fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private static BDLocation lastLocation;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** Hands a fix to every started client. */
    public static void deliver(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                lastLocation = location;
                List<LocationClient> clients;
                synchronized (started) {
                    clients = new ArrayList<>(started);
                }
                for (LocationClient client : clients) {
                    client.dispatch(location);
                }
            }
        });
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        synchronized (started) {
            if (started.contains(this)) return;
            started.add(this);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lastLocation != null && isStarted()) dispatch(lastLocation);
            }
        });
    }

    public void stop() {
        synchronized (started) {
            started.remove(this);
        }
    }

    public boolean isStarted() {
        synchronized (started) {
            return started.contains(this);
        }
    }

    private void dispatch(BDLocation location) {
        if (!isStarted()) return;
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        if (option.onceLocation) stop();
    }
}

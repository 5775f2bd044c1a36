/*
 * A bare started service whose only work is to keep the static is_alive flag in step with its own
 * lifecycle. The flag is set in onCreate and cleared in onDestroy. The service allows no binding
 * and asks to be recreated if it is killed.
 */
package com.lorlaro.sport.modules.health.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service of the run screen (SportMapActivity); is_alive tells whether it runs.
 */
public class PlayerMusicService extends Service {
    public static boolean is_alive = false;

    @Override
    public void onCreate() {
        super.onCreate();
        is_alive = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate again and sets is_alive back to true.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        is_alive = false;
        super.onDestroy();
    }
}

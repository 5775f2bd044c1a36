/*
 * Helper that UdpService starts on API 18+: it briefly enters the foreground with the same
 * notification id 1001 and the same channel as UdpService, then at once leaves the foreground and
 * stops itself.
 */
package com.lorlaro.sport.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * 保活辅助服务
 */
public class UdpService2 extends Service {

    private static final int GRAY_SERVICE_ID = 1001;
    String CHANNEL_ONE_ID = "com.lorlaro.com";
    String CHANNEL_ONE_NAME = "Channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //给 API >= 18 的平台上用的灰色保活手段
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, CHANNEL_ONE_ID).build();
            startForeground(GRAY_SERVICE_ID, notification);
        } else {
            startForeground(GRAY_SERVICE_ID, new Notification());
        }

        // stopForeground(true) removes the notification this service just posted, and stopSelf
        // ends the service after this single command.
        stopForeground(true);
        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }


}

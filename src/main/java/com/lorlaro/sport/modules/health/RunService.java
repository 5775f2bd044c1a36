/*
 * Keeps a foreground service running with a low-importance ongoing notification, and reports
 * whether it is running through a static flag. onCreate sets up the notification and calls
 * startForeground. onStartCommand marks the service live, and onDestroy clears the flag and
 * removes the notification. The service cannot be bound, so callers start and stop it.
 */
package com.lorlaro.sport.modules.health;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.SportMapActivity;

public class RunService extends Service {
    /**
     * Process-wide flag: true after any start request, false after onDestroy. As a static it
     * resets to false if the process is recreated.
     */
    public static boolean serviceIsLive = false;
    /**
     * Id under which the foreground notification is posted.
     */
    public static final int NOTIFICATION_ID = 10000;
    //定义一个channel的ID
    String CHANNEL_ONE_ID = "com.lorlaro.com";
    //定义一个channel的名称
    String CHANNEL_ONE_NAME = "Channel";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification must belong to a channel, so the channel is created before
        // the notification is built.
        if (Build.VERSION.SDK_INT >= 26) {
            //创建一个CHANNEL
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            //通知管理器
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            //创建（这里通过代码直接设置）
            notificationManager.createNotificationChannel(mChannel);
            //android8.0+
            Notification.Builder mBuilder = new Notification.Builder(this, CHANNEL_ONE_ID);
            mBuilder.setSmallIcon(R.drawable.ic_launcher);//小图标
            mBuilder.setContentTitle("瑞儿美");//标题
            mBuilder.setContentText("正在记录您的运动轨迹");//内容部分
            //启动前台服务
            startForeground(NOTIFICATION_ID, mBuilder.build());
        } else {
            // Before API 26 no channel is needed, and an empty Notification is passed to
            // startForeground.
            startForeground(NOTIFICATION_ID, new Notification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set again on every start request, so repeated starts leave it true. Returning the super
        // result keeps Service's default restart mode.
        serviceIsLive = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        serviceIsLive = false;
        // Passing true removes the notification as the service leaves the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Builds a notification on a high-importance channel whose tap opens SportMapActivity.
     */
    private Notification createForegroundNotification() {
        /**
         * 定义Channel相关变量
         */
        String notificationChannelId = "notification_channel_id_01";
        String notificationChannelName = "Foreground Service Notification";
        String notificationChannelDescription = "Channel description";

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(notificationChannelDescription);
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms.
            // enableVibration(false) on the next line then turns vibration off for the channel.
            notificationChannel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
            notificationChannel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        /**
         * 创建Notification.
         */
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle("瑞儿美");
        builder.setContentText("正在记录您的运动轨迹");
        builder.setWhen(System.currentTimeMillis());
        // Request code 1 with FLAG_UPDATE_CURRENT reuses a matching pending intent and updates its
        // extras. FLAG_IMMUTABLE keeps the receiver from changing the intent.
        builder.setContentIntent(PendingIntent.getActivity(this, 1,
                new Intent(this, SportMapActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }

}

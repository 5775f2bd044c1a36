/*
 * Posts a single-line notification under a fixed id, so each call replaces the previous
 * notification from the same instance. On Android O and later, sound, vibration and lights are set
 * on the channel, so one channel is created per combination. On older versions the same choices go
 * into the builder's defaults.
 */
package com.lorlaro.sport.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 发一条通知（单行文字）
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "push_message";

    private final Context context;
    private final int notifyId;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int notifyId) {
        // Keeps the application context so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.notifyId = notifyId;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        String channelId = CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's sound, vibration and lights cannot be changed after creation, so each
            // combination other than all-on gets its own id. For example, sound on, vibrate off
            // and lights on uses push_message_101; all-on uses plain push_message.
            if (!(sound && vibrate && lights)) {
                channelId = CHANNEL_ID + "_" + (sound ? 1 : 0) + (vibrate ? 1 : 0) + (lights ? 1 : 0);
            }
            NotificationChannel channel = new NotificationChannel(channelId, "消息", NotificationManager.IMPORTANCE_DEFAULT);
            if (!sound) channel.setSound(null, null);
            channel.enableVibration(vibrate);
            channel.enableLights(lights);
            // Creating a channel that already exists keeps its current settings.
            manager.createNotificationChannel(channel);
        }
        // These defaults only take effect below Android O; from O on, the channel decides.
        int defaults = 0;
        if (sound) defaults |= NotificationCompat.DEFAULT_SOUND;
        if (vibrate) defaults |= NotificationCompat.DEFAULT_VIBRATE;
        if (lights) defaults |= NotificationCompat.DEFAULT_LIGHTS;
        // autoCancel removes the notification when the user taps it, and the pending intent runs
        // on that tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(defaults);
        manager.notify(notifyId, builder.build());
    }
}

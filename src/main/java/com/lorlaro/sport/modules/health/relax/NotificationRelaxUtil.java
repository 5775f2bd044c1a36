/*
 * Builds and shows the persistent notification for relax-music playback and keeps it in step with
 * the player. showNotification or getNotification must run first. Each one builds a fresh
 * RemoteViews layout, wires its previous, play/pause and next buttons to broadcasts, and stores
 * both the layout and the built Notification in fields. The update methods then edit that stored
 * layout and re-post the stored notification under NOTIFICATION_ID, so one id and one notification
 * object are shared across calls. Tapping the notification body opens RelaxHeartMusicPlayActivity.
 */
package com.lorlaro.sport.modules.health.relax;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicPlayActivity;

public class NotificationRelaxUtil {
    /**
     * Every post and re-post uses this id; a different id would add a second notification instead
     * of replacing this one.
     */
    public static final  int   NOTIFICATION_ID = 10001;
    private Context mContext;
    /**
     * Fetched once in the constructor and used both to create the channel and to post every
     * update.
     */
    private NotificationManager notificationManager;
    private Notification       notification;// 常驻的通知
    /**
     * Replaced on each getContentView call, so the update methods edit the layout of the most
     * recently built notification. It is null until showNotification or getNotification has run.
     */
    private        RemoteViews mRemoteViews;

    /**
     * The buttons built here send only ACTION_PLAY_PAUSE, ACTION_PLAY_NEXT_IN_NOTIFI and
     * ACTION_PLAY_LAST_IN_NOTIFI, so a receiver must match those exact strings to react to taps.
     */
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_PLAY_NEXT = "ACTION_PLAY_NEXT";
    public static final String ACTION_PLAY_NEXT_IN_NOTIFI = "ACTION_PLAY_NEXT_IN_NOTIFI";
    public static final String ACTION_PLAY_LAST_IN_NOTIFI = "ACTION_PLAY_LAST_IN_NOTIFI";
    public static final String ACTION_PLAY_PAUSE = "ACTION_PLAY_PAUSE";
    public static final String ACTION_SEEKBAR = "ACTION_SEEKBAR";

    public static final String ACTION_PLAY_LIST="ACTION_PLAY_LIST";
    public static final String ACTION_PAUSE_LIST="ACTION_PAUSE_LIST";
    public static final String ACTION_PLAY_SINGLE="ACTION_PLAY_SINGLE";
    public static final String ACTION_PLAY_OTHER_SINGLE="ACTION_PLAY_OTHER_SINGLE";
    public static final String ACTION_PAUSE_SINGLE="ACTION_PAUSE_SINGLE";
    public static final String ACTION_PLAY_RANDOM="ACTION_PLAY_RANDOM";
    public static final String ACTION_PAUSE_RANDOM="ACTION_PAUSE_RANDOM";
    public static final String ACTION_NEXT_RANDOM="ACTION_NEXT_RANDOM";
    public static final String ACTION_LAST_RANDOM="ACTION_LAST_RANDOM";
    //默认的intent
    private PendingIntent getDefaultIntent(int flags) {

        // Request code 1 with FLAG_IMMUTABLE; apps targeting Android 12 or later must state
        // mutability, or creating the PendingIntent throws.
        return PendingIntent.getActivity(mContext, 1,
                new Intent(mContext, RelaxHeartMusicPlayActivity.class), PendingIntent.FLAG_IMMUTABLE);
    }

    public NotificationRelaxUtil(Context mContext) {
        this.mContext = mContext;
        notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
    }

    // 如果设备的系统版本号大于等于26，自己创建一个渠道
    public void showNotification() {
        // API 26 and later needs a channel before posting, 16 to 25 sets the layout with
        // setCustomContentView, and older versions fall back to setContent; all three build an
        // ongoing notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建渠道
            NotificationChannel channel = new NotificationChannel("channel_demo",
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            // Creating the channel again with the same "channel_demo" id on every call is allowed;
            // the system keeps one channel rather than a duplicate.
            channel.setDescription("通知栏");
            channel.enableLights(false);//是否开启指示灯
            channel.setLightColor(Color.BLUE);//指示灯颜色
            channel.enableVibration(true);//是否振动
            // Durations are in milliseconds, alternating wait and vibrate, starting with a 100 ms
            // wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});//震动的模式
            notificationManager.createNotificationChannel(channel);
            // From API 26 on, the channel's IMPORTANCE_LOW decides how the notification alerts, so
            // setPriority(PRIORITY_HIGH) only has an effect in the older branches.
            notification = new NotificationCompat.Builder(mContext, "channel_demo")
                    .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                    .setWhen(System.currentTimeMillis())//发送时间
                    .setContentIntent(getDefaultIntent(Notification.FLAG_ONGOING_EVENT))  //设置PendingIntent
                    .setCustomContentView(getContentView(false))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .setChannelId(channel.getId())
                    .build();
        } else if (Build.VERSION.SDK_INT >= 16) {
            // Below API 26 there are no channels, so NotificationCompat ignores the "channel_demo"
            // id passed here.
            notification = new NotificationCompat.Builder(mContext, "channel_demo")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                    .setContentIntent(getDefaultIntent(Notification.FLAG_ONGOING_EVENT))
                    .setCustomContentView(getContentView(false))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(mContext, "channel_demo")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                    .setContentIntent(getDefaultIntent(Notification.FLAG_ONGOING_EVENT))
                    .setContent(getContentView(false))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .build();
        }
        // Posting under NOTIFICATION_ID replaces any earlier notification from this class.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    //构建通知但不发送
    public Notification getNotification() {
        // Builds the same notification as showNotification but only returns it, leaving posting to
        // the caller. It still overwrites the notification and mRemoteViews fields, so later
        // status updates target this build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_demo",
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("通知栏");
            channel.enableLights(false);//是否开启指示灯
            channel.setLightColor(Color.BLUE);//指示灯颜色
            channel.enableVibration(true);//是否振动
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});//震动的模式
            notificationManager.createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(mContext, "channel_demo")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(getDefaultIntent(Notification.FLAG_ONGOING_EVENT))  //设置PendingIntent
                    .setCustomContentView(getContentView(false))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .setChannelId(channel.getId())
                    .build();
        } else if (Build.VERSION.SDK_INT >= 16) {
            notification = new NotificationCompat.Builder(mContext, "channel_demo")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                    .setContentIntent(getDefaultIntent(Notification.FLAG_ONGOING_EVENT))
                    .setCustomContentView(getContentView(false))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(mContext, "channel_demo")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                    .setContentIntent(getDefaultIntent(Notification.FLAG_ONGOING_EVENT))
                    .setContent(getContentView(false))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker("正在播放")
                    .setOngoing(true)
                    .build();
        }
        return notification;
    }
    //通知栏自定义布局及按钮点击事件
    private RemoteViews getContentView(boolean isSmall) {

        // A new layout object on each call, always inflated from view_notify_small and kept in the
        // field the update methods edit.
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.view_notify_small);

        Intent intentPlayPause = new Intent(ACTION_PLAY_PAUSE);
        // All three button intents use request code 0 and differ only by action. PendingIntent
        // matching compares the action, so each button still gets its own PendingIntent; giving
        // two buttons the same action would make them fire the same broadcast.
        PendingIntent pendingIntentPlayPause = PendingIntent.getBroadcast(mContext, 0, intentPlayPause, PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_custom_play, pendingIntentPlayPause);

        Intent intentNext = new Intent(ACTION_PLAY_NEXT_IN_NOTIFI);
        PendingIntent pendingIntentNext = PendingIntent.getBroadcast(mContext, 0, intentNext, PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_custom_next, pendingIntentNext);

        Intent intentLast = new Intent(ACTION_PLAY_LAST_IN_NOTIFI);
        PendingIntent pendingIntentLast = PendingIntent.getBroadcast(mContext, 0, intentLast, PendingIntent.FLAG_IMMUTABLE);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_custom_prev, pendingIntentLast);

        return mRemoteViews;
    }

    /**
     * 更新通知栏播放状态
     */
    public void playStatus() {
        // Shows the pause icon while music plays. Call only after showNotification or
        // getNotification: mRemoteViews is null before then and this line throws
        // NullPointerException.
        mRemoteViews.setImageViewResource(R.id.btn_custom_play, R.mipmap.image_pause_in_music);
        notificationManager.notify(NOTIFICATION_ID, notification); // id值要一致，否则可能不会更新通知栏
    }

    /**
     * 更新通知栏播放状态
     */
    public void pauseStatus() {
        // Shows the play icon while paused; it has the same mRemoteViews precondition as
        // playStatus.
        mRemoteViews.setImageViewResource(R.id.btn_custom_play, R.mipmap.image_play_in_music);
        notificationManager.notify(NOTIFICATION_ID, notification); // id值要一致，否则可能不会更新通知栏
    }

    /**
     * 更新通知栏图片
     */
    public void setImageResource(Bitmap bitmap) {
        // Sets the cover picture on custom_song_icon of the stored layout, then re-posts.
        mRemoteViews.setImageViewBitmap(R.id.custom_song_icon, bitmap);
        notificationManager.notify(NOTIFICATION_ID, notification); // id值要一致，否则可能不会更新通知栏
    }

    /**
     * 更新通知栏歌曲名
     */
    public void setMusicName(String musicName) {
        // A null name skips both the text change and the re-post, so the previous text stays; an
        // empty string is still applied and blanks the text.
        if (musicName != null) {
            mRemoteViews.setTextViewText(R.id.tv_custom_song_singer, musicName);
            notificationManager.notify(NOTIFICATION_ID, notification); // id值要一致，否则可能不会更新通知栏
        }
    }
}

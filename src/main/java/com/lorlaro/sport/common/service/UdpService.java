/*
 * Keeps a UDP login channel alive in a foreground service and turns what arrives on it into app
 * behaviour. onCreate loads the saved account and hands mHandler to UDPProxy, so login replies,
 * timeouts and pushed messages all arrive in handleMessage. Start commands can swap in another
 * account and log in, and they also put the service in the foreground. Timeouts and network
 * recovery lead to reLogin, either directly or through the 10-second postRelogin debounce. Pushed
 * UDP messages and JPush events both pass through dealMessage, which logs out on a password
 * change, posts notifications when the app is not in front, stores zone messages and forwards
 * other codes on the bus.
 */
package com.lorlaro.sport.common.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.BaseService;
import com.lorlaro.sport.common.Jpush.JPushData;
import com.lorlaro.sport.common.UDPMessage;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.HideNotificaationEvent;
import com.lorlaro.sport.event.JPushEvent;
import com.lorlaro.sport.event.MusicXmlToJsonEvent;
import com.lorlaro.sport.event.NetWorkStateEvent;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.event.UDPEvent;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.main.beans.PushMessageBean;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.zennerio.frame.jni.Liblksjni;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

/**
 * UDP的服务
 */
public class UdpService extends BaseService {

    /**
     * Foreground notification id, the same value UdpService2 uses for its own startForeground
     * call.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    /**
     * Last notification built by generateNotification; sendMiuiLuncher reads it right after, so it
     * must be assigned before that call.
     */
    private Notification notification;

    /**
     * Channel id shared by the foreground notification, message notifications and UdpService2; on
     * API 26+ it is created with low importance before each use.
     */
    String CHANNEL_ONE_ID = "com.lorlaro.com";
    String CHANNEL_ONE_NAME = "Channel";
    /**
     * Set only once generateNotification has run on API 26+, so hide events that arrive before any
     * notification on those devices cancel nothing.
     */
    private NotificationManager mNotificationManager;

    /**
     * Counterpart of mNotificationManager below API 26, likewise null until the first
     * generateNotification call.
     */
    private NotificationManagerCompat notificationManagerCompat;

    private final String TAG = getClass().getSimpleName();
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * service, and UDPProxy.initUDP receives it in onCreate to deliver every channel callback
     * here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Liblksjni.SS_LOGIN:
                    // MsgProcess.subcallback posts each pushed UDP message as what 1 with its text.
                    if (msg.obj instanceof String) {
                        dealMessage(JsonUtils.deserialize((String) msg.obj, UDPMessage.class));
                        break;
                    }
                    Timber.d("handleMessage: \n登录回调");
                    // Any other object under this code is taken as a login reply: 0 only logs, and
                    // 1 logs out and shows the server's message as a password or account change,
                    // at once when the app is in front, otherwise stored on the activity for
                    // later. Anything else logs in again immediately, without the delay used for
                    // timeouts.
                    LoginResponse result = (LoginResponse) msg.obj;
                    if (result.code == 0) {
                        Timber.d("handleMessage: \n登录成功");
                    } else if (result.code == 1) {
                        UDPProxy.logout();
                        BaseApplication.isLogOut = true;
                        if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                            if (AppManager.isTopActivity()){
                                AppManager.getAppManager().currentActivity().showPwChange(result.msg);
                            }else{
                                AppManager.getAppManager().currentActivity().setPwChange(true);
                                AppManager.getAppManager().currentActivity().setPwOrAccount(result.msg);
                            }
                        }
                    } else {
                        reLogin();
                    }
                    break;
                // A missed heartbeat retries through postRelogin, so a burst of timeouts leads to
                // a single login attempt 10 seconds after the last one.
                case Liblksjni.KEEPALIVE_TIMEOUT:
                    Timber.e("handleMessage: \n心跳包超时");
                    postRelogin();
                    break;
                case Liblksjni.LOGIN_TIMEOUT:
                    Timber.e("handleMessage: \n登录超时");
                    BaseApplication.isLogOut = false;
                    // Only the first value the login map yields counts: an empty map does nothing,
                    // and a relogin is scheduled only when that value is 2.
                    if (BaseApplication.loginMap.values().toArray(new Integer[]{}).length > 0) {
                        if (BaseApplication.loginMap.values().toArray(new Integer[]{})[0] != 1) {
                            if (BaseApplication.loginMap.values().toArray(new Integer[]{})[0] == 2) {
                                postRelogin();
                            }
                        }
                    }
                    break;
                case Liblksjni.EC_TIMEOUT:
                    Timber.e("handleMessage: \n登陆 已经超时");
                    // Without a network the retry is skipped; subscribeNetWorkStateEvent logs in
                    // again once an OK network event arrives.
                    if (NetUtils.isNetworkConnected(getApplicationContext())) {
                        postRelogin();
                    }
                    break;
                case Liblksjni.EC_OTHER_LOGIN_CODE:
                    // Another device took the account: log out, mark the app as logged out, then
                    // show the hint now if the app is in front, or otherwise flag the activity to
                    // show it later.
                    synchronized (BaseApplication.isLogOut) {
                        UDPProxy.logout();
                        BaseApplication.isLogOut = true;
                        // 在此判断当前的Acitiv是否为赋值的Activity
                        if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                            if (AppManager.isTopActivity()){
                                AppManager.getAppManager().currentActivity().showHint();
                            }else{
                                AppManager.getAppManager().currentActivity().setLoginOther(true);
                            }
                        }
                    }
                    break;
                case Liblksjni.SS_ANDROID_GET_TONES:
                    // Tone data arrives as a string and is reposted as a MusicXmlToJsonEvent; the
                    // case then runs on into default, which only breaks.
                    String content = (String) msg.obj;
                    sendEvent(new MusicXmlToJsonEvent(content));
                default:
                    break;
            }
        }
    };

    /**
     * A single shared runnable, so that removeCallbacks in postRelogin and onDestroy can cancel a
     * pending retry.
     */
    Runnable reloginRun = new Runnable() {
        @Override
        public void run() {
            reLogin();
        }
    };
    /**
     * Holds the latest lock from acquireWakeLock; each call replaces it with a new one.
     */
    private PowerManager.WakeLock m_wakeLockObj = null;

    public UdpService() {
        // Registers with the bus at construction so the @Subscribe methods below receive events;
        // onDestroy unregisters.
        BusProvider.getBusInstance().register(this);
    }

    private void postRelogin() {
        // Removing first keeps at most one retry pending: a timeout at 0 s and another at 4 s give
        // one login at 14 s, not two.
        mHandler.removeCallbacks(reloginRun);
        mHandler.postDelayed(reloginRun, 10000);
    }

    /**
     * 判断指定的Activity是否为当前Activity
     *
     * @param currentActivity 要判断的Activity
     * @return 是否为当前vtivity
     */
    private boolean isTopActivity(BaseActivity currentActivity) {
        // Returns true only when a running process named after the activity's package has
        // foreground importance; an empty process list gives false.
        ActivityManager manager = (ActivityManager) currentActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcessInfo.processName.equals(currentActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * The account the channel logs in with: the saved one until a start command brings another.
     */
    private String username, pwd, regId;

    public void initData() {
        // Hashes the saved password so that pwd has the same MD5 form a cmd 1 start command
        // delivers; regId comes from the application.
        username = (String) SharedPreferencesUtils.getParam(this, "account", "");
        pwd = MD5.getMD5Code((String) SharedPreferencesUtils.getParam(this, "password", ""));
        regId = BaseApplication.regId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Credentials are loaded before the channel is set up, so any login started by a callback
        // or a network event already has them.
        initData();
        UDPProxy.initUDP(mHandler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart can deliver a null intent; then neither the login nor the foreground
        // promotion happens.
        if (intent != null) {
            // cmd 1 logs the channel in with the account, MD5 password and push regId it brings.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null && bundle.getInt("cmd") == 1) {
                username = bundle.getString("username");
                pwd = bundle.getString("pwd");
                regId = bundle.getString("regId", "");
                reLogin();
            }
            // 系统版本在18以下的
            if (Build.VERSION.SDK_INT < 18) {
                // 第一种情况 直接发送一个 notification 进行提升
                startForeground(GRAY_SERVICE_ID, new Notification());
            } else {
                // 在18以上的，需要 开启一个service2
                startService(new Intent(this, UdpService2.class));
                // API 26+ needs a channel for the foreground notification, so the channel is
                // created first and an otherwise empty notification is posted under
                // GRAY_SERVICE_ID.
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
            }
        }
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        Timber.e("onDestroy: \n" + TAG + "服务结束了");
        BusProvider.getBusInstance().unregister(this);
        // Drops any pending 10-second relogin so that it cannot run after the channel is closed.
        mHandler.removeCallbacks(reloginRun);
        // close() logs out first, then closes the channel that onCreate opened.
        UDPProxy.close();
        super.onDestroy();
    }


    /**
     * 处理收到的消息
     *
     * @param message 推送或UDP解析的消息
     */
    private synchronized void dealMessage(UDPMessage message) {
        // On a password change the service logs out and shows the message at once if the app is in
        // front, otherwise it stores the message on the activity; the code checks below still run
        // afterwards.
        if (message.code == UDPMessage.CODE_PW_AMEND) {
            synchronized (BaseApplication.isLogOut) {
                UDPProxy.logout();
                BaseApplication.isLogOut = true;
                // 在此判断当前的Acitiv是否为赋值的Activity
                if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                    if (AppManager.isTopActivity()) {
                        AppManager.getAppManager().currentActivity().showPwChange(message.content);
                    } else {
                        AppManager.getAppManager().currentActivity().setPwChange(true);
                        AppManager.getAppManager().currentActivity().setPwOrAccount(message.content);
                    }
                }
            }
        }
        // These four codes take no action in this chain; each of the remaining branches handles
        // one code.
        if (message.code == UDPMessage.CODE_HOMEWORK_ENDTIP ||
                message.code == UDPMessage.CODE_SYSTEM_MESSAGE ||
                message.code == UDPMessage.CODE_HOMEWORK_NOTIFY ||
                message.code == UDPMessage.CODE_SING_KING_COMMIT) {
        } else if (message.code == UDPMessage.CODE_ZONE_MESSAGE) {
            dealZoneMsg(message);
        } else if (message.code == UDPMessage.CODE_ACTIVITY_MESSAGE) {
            dealActivityMsg(message);
        } else if (message.code == UDPMessage.CODE_PUSH_MESSAGE) {
            // Push messages notify only when the app is in the background; the apns payload must
            // parse and carry aps, otherwise the method returns without notifying.
            if (!AppManager.isTopActivity()) {
                //通知栏
                PushMessageBean pushMessageBean = JsonUtils.deserialize(message.apns_msg, PushMessageBean.class);
                if (pushMessageBean == null || pushMessageBean.getAps() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", pushMessageBean.getAps().getServer().getData());
                // Content is split on '-' into title and text: "Sale-Today only" gives title
                // "Sale" and text "Today only", "A-B-C" drops "C", and content without a dash
                // becomes the title with empty text.
                String[] split = message.content.split("-");
                if (split != null && split.length > 1) {
                    generateNotification(split[0], split[1], R.mipmap.ic_launcher, HomeAdDetailActivity.class, message.uid, bundle);
                } else {
                    generateNotification(message.content, "", R.mipmap.ic_launcher, HomeAdDetailActivity.class, message.uid, bundle);
                }
            }
        }

        // Independently of the chain above, these four codes reach bus subscribers as a UDPEvent
        // whether the app is in front or not.
        if (message.code == UDPMessage.CODE_PRACTICE ||
                message.code == UDPMessage.CODE_HOMEWORK_RECORD ||
                message.code == UDPMessage.CODE_PUBLISH_HOMEWORK ||
                message.code == UDPMessage.CODE_SIMULATION) {
            BusProvider.getBusInstance().post(new UDPEvent(message));
        }
    }

    private void dealZoneMsg(UDPMessage message) {
        // The zone message is parsed from the content, tagged with the logged-in user's uid,
        // stored with insertOrReplace and announced on the bus; a notification comes first, and
        // only when the app is not in front.
        ZoneMsgEntity zoneMsgEntity = JsonUtils.deserialize(message.content, ZoneMsgEntity.class);
        zoneMsgEntity.setUid(AppContext.getInstance().getLoginInfoFromDb().uid);
        if (!AppManager.isTopActivity()) {
            // The text depends on the type: "1", "4" and "5" join the student name and content,
            // "2" reports a deleted comment, "3" a like, and any other type gives a generic
            // new-message line. Id 0 makes each zone notification replace the previous one.
            String isAdd = zoneMsgEntity.getType();
            //通知栏
            generateNotification("瑞儿美健康",
                    (isAdd.equals("1") || isAdd.equals("4") || isAdd.equals("5")) ? (zoneMsgEntity.getStudent_name() + zoneMsgEntity.getContent())
                            : isAdd.equals("2") ? (zoneMsgEntity.getStudent_name() + "删除了评论") : isAdd.equals("3") ? (zoneMsgEntity.getStudent_name() + "给你点了赞") : "您有一条新消息",
                    R.mipmap.ic_launcher, RevisionMainActivity.class, 0, null);
        }
        //DB操作
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(zoneMsgEntity);
        //EventBus
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(zoneMsgEntity));
    }

    private void dealActivityMsg(UDPMessage message) {
        if (!AppManager.isTopActivity()) {
            //通知栏
            Bundle bundle = new Bundle();
            // The empty bundle still adds the "bundle" extra to the launch intent, unlike zone
            // notifications, which pass null.
            generateNotification(message.content, "", R.mipmap.ic_launcher, RevisionMainActivity.class, message.uid, bundle);
        }
        //DB操作
        ZoneMsgEntity zoneMsgEntity = new ZoneMsgEntity();
        zoneMsgEntity.setUid(AppContext.getInstance().getLoginInfoFromDb().uid);
        zoneMsgEntity.setActivity(true);
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(zoneMsgEntity);

        //EventBus
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(zoneMsgEntity));
    }

    private void generateNotification(String content, String content1, int ic_launcher_logo, Class<? extends BaseActivity> classname, int uid, Bundle bundle) {
        // uid serves as both the PendingIntent request code and the notification id, so two
        // messages with the same uid replace one another and FLAG_UPDATE_CURRENT refreshes the
        // earlier intent's extras.
        Intent intent = new Intent(this, classname);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(this, uid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID).setSmallIcon(ic_launcher_logo)
                .setContentTitle(content).setContentText(content1).setContentIntent(pi).setAutoCancel(true).build();
        if (Build.VERSION.SDK_INT >= 26) {
            // The manager is kept in a field so that subscribeHideNotificaationEvent can cancel
            // these notifications later; the channel is created again before each post.
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW));
            mNotificationManager.notify(uid, notification);
        } else {
            notificationManagerCompat = NotificationManagerCompat.from(this);
            notificationManagerCompat.notify(uid, notification);
        }
        sendMiuiLuncher();
    }

    void sendMiuiLuncher() {
        // On Xiaomi devices only, reflection reads the extraNotification field of the notification
        // just built and calls its setMessageCount with 0; any lookup or call failure is caught
        // and printed, leaving the posted notification as it was.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            try {
                Object mNotification = notification.getClass().getDeclaredField("extraNotification").get(notification); //获得extraNotification对象
                Method method = mNotification.getClass().getDeclaredMethod("setMessageCount", int.class);//找到extraNotification的setMessageCount方法
                method.invoke(mNotification, 0); //设置通知数为0
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 唤醒手机休眠
     *
     * @param wakeLockTime
     */
    public void acquireWakeLock(long wakeLockTime) {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // The screen-bright, wake-causing lock turns the display on, and acquiring it with a
        // timeout releases it by itself after wakeLockTime milliseconds.
        m_wakeLockObj = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, TAG);
        m_wakeLockObj.acquire(wakeLockTime);
    }

    @Subscribe
    public void subscribeNetWorkStateEvent(NetWorkStateEvent event) {
        // A restored network logs in at once, without the postRelogin delay.
        if (event.isOk) {
            reLogin();
        }
    }

    /**
     * HideNotificaationEvent
     */
    @Subscribe
    public void subscribeHideNotificaationEvent(HideNotificaationEvent event) {
        // Every branch cancels the notification whose id equals event.type; the choice of manager
        // follows the same API 26 split as generateNotification, and nothing happens while that
        // manager is still unset.
        if (Build.VERSION.SDK_INT >= 26) {
            if (mNotificationManager != null) {
                if (event.type == 1){
                    mNotificationManager.cancel(1);
                }else if (event.type == 2){
                    mNotificationManager.cancel(2);
                }else {
                    mNotificationManager.cancel(event.type);
                }
            }
        } else {
            if (notificationManagerCompat != null){
                if (event.type == 1){
                    notificationManagerCompat.cancel(1);
                }else if (event.type == 2){
                    notificationManagerCompat.cancel(2);
                }else {
                    notificationManagerCompat.cancel(event.type);
                }
            }
        }
    }

    /**
     * 推送回调
     */
    @Subscribe
    public void jpushEvent(JPushEvent jpushEvent) {
        Log.e("jpushEvent", jpushEvent.title);
        UDPMessage message = new UDPMessage();
        // The push's data JSON supplies the message code, and its data string becomes the content,
        // falling back to the event's own content when empty. The result then goes through
        // dealMessage like a UDP message, but below API 17 it is built and not handled.
        JPushData jPushData = JsonUtils.deserialize(jpushEvent.data, JPushData.class);
        message.code = jPushData.getCode();
        if (StringUtils.isEmpty(jPushData.getData())) {
            message.content = jpushEvent.content;
        } else {
            message.content = jPushData.getData();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dealMessage(message);
        }
    }

    private void reLogin() {
        // Logs in with the current username, pwd and regId, passing a fresh random value from 0 to
        // 9999 on each attempt.
        UDPProxy.login(username, pwd, regId, new Random().nextInt(10000));
    }
}

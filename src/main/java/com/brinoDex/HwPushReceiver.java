/*
 * Handles Huawei push agent callbacks. Opened or button-clicked notifications are cancelled by id
 * and their extra message is logged, plugin report results are logged, and pass-through payloads
 * are decoded as UTF-8 and logged. A new token is set as a device tag, stored in
 * BaseApplication.regId and broadcast as AC_HW_REGISTER with a regId extra.
 */
package com.brinoDex;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.utils.MyLogUtil;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.huawei.android.pushagent.api.PushManager;

import java.util.HashMap;
import java.util.Map;

public class HwPushReceiver extends PushEventReceiver {

    public static final String TAG = "HwPushReceiver";

    /**
     * 通知事件回调：通知被打开或按钮被点击时取消该通知，插件上报时记录上报结果
     *
     * @param context
     * @param event      ；当前通知或通知消息对应的事件
     * @param extras     ；当前通知或通知消息的附加消息
     */
    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId yields the default 0, which the guard below treats as no
            // notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content = "收到通知附加消息： " + extras.getString("pushMsg");
            MyLogUtil.e(TAG, "onEvent: \n" + content);
        } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
            // Report type 1 is labelled LBS and 2 is labelled TAG. Any other value, including the
            // -1 default when reportType is absent, gives an empty label. For example, reportType
            // 2 with success true logs "TAG report result :true".
            final int TYPE_LBS = 1;
            final int TYPE_TAG = 2;
            int report = extras.getInt("reportType", -1);
            boolean isSuccess = extras.getBoolean("isReportSuccess", false);
            String reportStr = "";
            if (TYPE_LBS == report) {
                reportStr = "LBS report result :";
            } else if (TYPE_TAG == report) {
                reportStr = "TAG report result :";
            }
            MyLogUtil.e(TAG, "onEvent: \n" + reportStr + isSuccess);
        }
        // This is reached for every event, handled above or not.
        super.onEvent(context, event, extras);
    }

    /**
     * 透传消息到达设备后的处理函数，msg为透传消息的内容
     *
     * @param context
     * @param msg
     * @param bundle
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // A decoding error and a null payload both land in the catch below, so the method
            // still returns false.
            String Msg = new String(msg, "UTF-8");
            String content = "收到一条Push消息： " + Msg;
            MyLogUtil.e(TAG, "onPushMsg: \n" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取到token后设置标签，保存regId并广播注册结果
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        MyLogUtil.d(TAG, "onToken: \n" + content);
        Map<String, String> tags = new HashMap<>();
        tags.put("10583402", token);
        PushManager.setTags(context, tags);

        // This is set before the broadcast so that an AC_HW_REGISTER listener reading
        // BaseApplication.regId finds this token. The Xiaomi receiver writes the same field, so
        // the last registration to finish wins.
        BaseApplication.regId = token;
        Intent intent = new Intent();
        intent.setAction("AC_HW_REGISTER");
        intent.putExtra("regId", token);
        context.sendBroadcast(intent);
    }
}

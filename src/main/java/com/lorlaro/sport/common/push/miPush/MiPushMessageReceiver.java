/*
 * Receives MiPush SDK callbacks for pass-through messages, notification arrival and clicks,
 * command results and registration results. Each handler logs the message with Timber and copies
 * whatever topic, alias, account, registration id or accept-time window the message carries into
 * this instance's fields. Only onReceiveRegisterResult reaches outside the instance. On a
 * successful register it writes the id to BaseApplication.regId and sends a broadcast with action
 * MiPushConstants.AC_REGISTER and extra "regId".
 */
package com.lorlaro.sport.common.push.miPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * 小米的推送消息接收器
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "MiPushMessageReceiver";
    /**
     * Latest registration id, topic, alias, account and accept-time start and end seen by this
     * instance, set from the callbacks below.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * 透传消息：服务器发送的透传消息到达客户端时，此方法将被调用
     * 参数  context上下文    message  消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Timber.e("onReceivePassThroughMessage: \n"+
                "onReceivePassThroughMessage is called. " + message.toString());
        String log = context.getString(R.string.recv_passthrough_message, message.getContent());
        // The topic takes precedence: a message with both a topic and an alias updates only
        // mTopic, and the alias is kept only when the topic is null or empty.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * 点击通知消息：当用户点击通知栏的消息时，此方法将被调用
     * 参数  context上下文    message  消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Timber.e("onNotificationMessageClicked: \n"+
                "onNotificationMessageClicked is called. " + message.toString());
        String log = context.getString(R.string.click_notification_message, message.getContent());
        // Same topic-over-alias rule as for pass-through messages.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * 通知消息到达(前台)：有通知消息时，此方法将被调用
     * 参数  context上下文    message  消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Timber.e("onNotificationMessageArrived: \n"+
                "onNotificationMessageArrived is called. " + message.toString());
        String log = context.getString(R.string.arrive_notification_message, message.getContent());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * 推送命令（注册、别名、用户账号、订阅主题、接收时间等）执行结果的回调
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Timber.e("onCommandResult: \n"+
                "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Arguments are read defensively, so a null list or too few entries gives null instead of
        // an exception; a one-item list, for example, gives cmdArg1 and a null cmdArg2.
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log = "";
        if ("register".equals(command)) {
            // A result code of 0 marks success; any other code takes the failure branch, which
            // fills its text from getReason().
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // For alias, account and topic commands the first argument is the name acted on,
                // so the field takes that name after an unset as well as after a set.
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // The accept-time command carries two arguments, start and end, and both go into
                // the success string.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // For unrecognised commands only the SDK's reason text is kept.
            log = message.getReason();
        }

    }

    /**
     * 注册结果回调：注册成功后保存 regId 并发送注册成功广播
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Timber.e("onReceiveRegisterResult: \n"+
                "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log = "";
        // Only the register command is handled here; a failed register does nothing beyond the log
        // line.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The static field makes the id readable elsewhere in the app, even by code that
                // was not listening for the broadcast.
                BaseApplication.regId=cmdArg1;

                Intent intent = new Intent();
                intent.setAction(MiPushConstants.AC_REGISTER);
                // Listeners must filter on AC_REGISTER and read the "regId" extra; the intent
                // names no package or component.
                intent.putExtra("regId", mRegId);
                context.sendBroadcast(intent);
            }
        } else {
            log = message.getReason();
        }
    }

    /**
     * Formats the current time as month-day and 12-hour clock, so 14:05:09 on 7 March becomes
     * "03-07 02:05:09".
     */
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }
}

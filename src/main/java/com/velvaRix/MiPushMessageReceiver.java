/*
 * Receives Xiaomi push callbacks, logs each one, and records into instance fields the topic,
 * alias, account, accept-time window and registration id that messages and command results report.
 * The message callbacks share one rule for topic versus alias. The command callbacks pick
 * arguments by position from the command's argument list and treat result code 0 as success. Only
 * a successful register result leaves the object: the id goes to the static BaseApplication.regId
 * and out in an AC_REGISTER broadcast.
 */
package com.velvaRix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.utils.MyLogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 小米推送
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "MiPushMessageReceiver";
    /**
     * Only mRegId's value reaches state outside the object. The other fields are read, if at all,
     * only as format arguments in the same method that sets them.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;


    @Override
    //透传消息到达客户端
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        MyLogUtil.e(TAG, "onReceivePassThroughMessage: \n" +"onReceivePassThroughMessage is called. " + message.toString());
        context.getString(R.string.recv_passthrough_message, message.getContent());
        // A non-empty topic wins, and the alias is recorded only when the topic is null or empty.
        // A message with both therefore updates mTopic and leaves mAlias as it was.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    //通知消息被点击
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        MyLogUtil.e(TAG, "onNotificationMessageClicked: \n" +"onNotificationMessageClicked is called. " + message.toString());
        context.getString(R.string.click_notification_message, message.getContent());
        // This follows the same topic-over-alias rule as pass-through messages.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    //通知消息到达客户端
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        MyLogUtil.e(TAG, "onNotificationMessageArrived: \n" +"onNotificationMessageArrived is called. " + message.toString());
        context.getString(R.string.arrive_notification_message, message.getContent());
        // This follows the same topic-over-alias rule again.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    //命令结果
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        MyLogUtil.e(TAG, "onCommandResult: \n" +"onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Positional arguments default to null when the list is null or too short. For example, a
        // one-element list gives cmdArg1 its value and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Commands are matched by exact string, and a null command matches none, so it falls
        // through to the final else. In every branch, result code 0 is the success path and any
        // other code leaves the fields unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.set_alias_success, mAlias);
            } else {
                context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // On unset success the field still takes the command's first argument, so it holds
                // the last alias that any command named.
                mAlias = cmdArg1;
                context.getString(R.string.unset_alias_success, mAlias);
            } else {
                context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.set_account_success, mAccount);
            } else {
                context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.unset_account_success, mAccount);
            } else {
                context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the only command that uses two arguments: the first goes to the
                // start field and the second to the end field.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            message.getReason();
        }
    }

    @Override
    //注册命令结果
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        MyLogUtil.e(TAG, "onReceiveRegisterResult: \n" + "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only register is handled here. A failed register does nothing, and a success with an
        // empty argument list stores and broadcasts null.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The static is written before the broadcast so that an AC_REGISTER listener
                // reading BaseApplication.regId sees this id. The Huawei receiver writes the same
                // field.
                BaseApplication.regId = mRegId;

                Intent intent = new Intent();
                intent.setAction("AC_REGISTER");
                intent.putExtra("regId", mRegId);
                context.sendBroadcast(intent);
            }
        } else {
            message.getReason();
        }
    }

    /**
     * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. The
     * annotation silences the lint warning about its implicit default locale. hh is the 12-hour
     * field, and the pattern has no AM/PM marker.
     */
    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }
}

// Stand-in for the Xiaomi MiPush SDK: the receiver base class. onReceive takes the message carried
// in the Intent (EXTRA_MESSAGE, of the kind in EXTRA_KIND) and calls the matching callback; a
// "register" command goes to onReceiveRegisterResult and then onCommandResult.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A command message is dispatched only with KIND_COMMAND, and a register command reaches
 * onReceiveRegisterResult before onCommandResult; a MiPushMessage of an unknown kind, or any other
 * extra, is dropped. Every callback is empty, so subclasses override only what they need.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_KIND = "mipush_kind";
    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final int KIND_PASS_THROUGH = 1;
    public static final int KIND_NOTIFICATION_ARRIVED = 2;
    public static final int KIND_NOTIFICATION_CLICKED = 3;
    public static final int KIND_COMMAND = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        int kind = intent.getIntExtra(EXTRA_KIND, 0);
        if (message instanceof MiPushCommandMessage && kind == KIND_COMMAND) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage push = (MiPushMessage) message;
            if (kind == KIND_PASS_THROUGH) {
                onReceivePassThroughMessage(context, push);
            } else if (kind == KIND_NOTIFICATION_ARRIVED) {
                onNotificationMessageArrived(context, push);
            } else if (kind == KIND_NOTIFICATION_CLICKED) {
                onNotificationMessageClicked(context, push);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

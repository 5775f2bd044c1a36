/*
 * Each received broadcast triggers a live connectivity check through NetUtils, and the result is
 * posted to the shared bus as a NetWorkStateEvent.
 */
package com.lorlaro.sport.common.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.NetWorkStateEvent;
import com.lorlaro.sport.utils.NetUtils;

/**
 * 网络状态变化时通过事件总线发送当前连接状态
 */
public class NetStateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are never read, so the event reports the state at this moment, not
        // what triggered the broadcast.
        if (NetUtils.isNetworkConnected(context)) {
            BusProvider.getBusInstance().post(new NetWorkStateEvent(true));
        } else {
            BusProvider.getBusInstance().post(new NetWorkStateEvent(false));
        }

    }
}

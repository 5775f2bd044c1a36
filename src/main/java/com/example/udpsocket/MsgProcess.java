/*
 * Logs each incoming data string, counts the call and forwards the string to the shared static
 * Handler as a message with what set to 1.
 */
package com.example.udpsocket;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MsgProcess {
    private static final String TAG = MsgProcess.class.getSimpleName();
    public static Handler handler;
    /**
     * 执行成功标记
     */
    private static final int COMPLETED = 0;

    public Map<Integer, Integer> messageCounts = new HashMap<>();

    @Deprecated
    public static int count = 0;

    public static void subcallback(String data) {
        Timber.e("subcallback: \n" + data);
        count++;

        //发消息进来
        Message msg = new Message();
        msg.what = 1;
        msg.obj = data;
        // handler must be assigned before the first call, because it is used here without a check.
        handler.sendMessage(msg);
    }

}

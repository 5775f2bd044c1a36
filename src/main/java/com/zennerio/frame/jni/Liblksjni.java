/*
 * Connects a native UDP messaging library to Android code. The static initializer loads the
 * library, and callers send numbered commands through the native request methods. The native side
 * answers through the static lksudpcallback, which turns each command code into a Message for one
 * shared static Handler. Login, exit and timeout payloads are parsed from JSON into objects before
 * they are sent on, while chat, offline-message and tone payloads are forwarded as raw strings. A
 * handler must be set before callbacks arrive; until then callbacks are logged and dropped.
 */
package com.zennerio.frame.jni;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.utils.JsonUtils;

import timber.log.Timber;

public class Liblksjni {

    private static final String TAG = "Liblksjni";

    /**
     * Created lazily by getInstance and then reused.
     */
    private static Liblksjni mLiblksjni;

    /**
     * Static so that the static callback can reach it; setHandler writes it from an instance, so
     * one handler serves every instance.
     */
    private static Handler handler;

    /**
     * Command codes shared with the native side: they are passed as cmd to lksudprequest and come
     * back as cmd in lksudpcallback.
     */
    public static final int SS_LOGIN = 1;
    public static final int SS_EXIT = 2;
    public static final int SS_KEEPALIVE = 3;
    public static final int SS_RELOGIN = 4;

    public static final int SS_MSG = 10;
    public static final int SS_GETOFFMSG = 11;

    public static final int SS_ANDROID_INIT = 30;
    public static final int SS_ANDROID_TIMEOUT = 31;

    public static final int SS_ANDROID_GET_TONES = 32;

    /**
     * Message.what values posted when an SS_ANDROID_TIMEOUT payload reports which command timed
     * out.
     */
    public static final int LOGIN_TIMEOUT = 3000;
    public static final int GETOFFMSG_TIMEOUT = 3001;
    public static final int ACK_TIMEOUT = 3002;
    public static final int KEEPALIVE_TIMEOUT = 3003;


    /**
     * exit_type values carried in an SS_EXIT payload, with the Message.what codes declared beside
     * them.
     */
    public static final int EC_OTHER_LOGIN = 1;
    public static final int EC_OTHER_LOGIN_CODE = 100001;

    public static final int EC_PW_CHANGE = 2;
    public static final int EC_PW_CHANGE_CODE = 200001;

    public static final int EC_ACCOUNT_DISABLE = 3;
    public static final int EC_ACCOUNT_DISABLE_CODE = 300001;

    public static final int EC_TIMEOUT = 4;
    public static final int EC_TIMEOUT_CODE = 400001;




    static {
        // Runs when the class is first initialised, so the library is loaded before any native
        // method can be called.
        System.loadLibrary("lksjni");
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public static Liblksjni getInstance() {
        if (mLiblksjni == null) {
            mLiblksjni = new Liblksjni();
        }
        return mLiblksjni;
    }

    public Liblksjni() {
        Log.d("lkslog", "[开始]");
    }

    /**
     * Entry point the native side calls with a command code and its text payload; the code chooses
     * how the payload is wrapped for the handler.
     */
    public static void lksudpcallback(int cmd, String result) {
        Timber.d("lksudpcallback: " + "\n" + result);
        // With no handler set there is nowhere to post, so the callback only logs.
        if (handler == null) {
            return;
        }
        //从Handler的消息池获取Message对象
        Message msg = handler.obtainMessage();

        // Most cases fill and send the Message obtained above; the SS_EXIT branch instead posts
        // fresh Messages that carry only a what code and no payload.
        switch (cmd) {
            case SS_MSG:
                msg.what = SS_MSG;
                msg.obj = result;
                handler.sendMessage(msg);
                break;
            case SS_GETOFFMSG:
                msg.what = SS_GETOFFMSG;
                msg.obj = result;
                handler.sendMessage(msg);
                break;
            case SS_LOGIN:
                LoginResponse loginResponse = JsonUtils.deserialize(result, LoginResponse.class);
                msg.what = SS_LOGIN;
                msg.obj = loginResponse;
                handler.sendMessage(msg);
                break;
            case SS_EXIT:
                ExitResponse exitResponse = JsonUtils.deserialize(result, ExitResponse.class);
                // Example: exit_type 2 posts EC_PW_CHANGE_CODE (200001); an exit_type matching no
                // case posts nothing.
                switch (exitResponse.exit_type) {
                    case EC_OTHER_LOGIN:
                        handler.obtainMessage(EC_OTHER_LOGIN_CODE).sendToTarget();
                        break;
                    case EC_PW_CHANGE:
                        handler.obtainMessage(EC_PW_CHANGE_CODE).sendToTarget();
                        break;
                    case EC_ACCOUNT_DISABLE:
                        handler.obtainMessage(EC_ACCOUNT_DISABLE_CODE).sendToTarget();
                        break;
                    case EC_TIMEOUT:
                        handler.obtainMessage(EC_TIMEOUT).sendToTarget();
                        break;
                }
                break;
            // Keepalive replies are ignored, and init replies are only logged.
            case SS_KEEPALIVE:
                break;
            case SS_ANDROID_INIT:
                Timber.d("SS_ANDROID_INIT: " + "\n" + result);
                break;
            case SS_ANDROID_TIMEOUT:
                Timber.d("SS_ANDROID_TIMEOUT: " + "\n" + result);
                TimeOutResponse timeOutResponse = JsonUtils.deserialize(result, TimeOutResponse.class);
                // Example: a payload with cmd 11 becomes GETOFFMSG_TIMEOUT (3001), while cmd 2
                // falls through to ACK_TIMEOUT.
                if (timeOutResponse.cmd == SS_LOGIN) {
                    msg.what = LOGIN_TIMEOUT;
                } else if (timeOutResponse.cmd == SS_GETOFFMSG) {
                    msg.what = GETOFFMSG_TIMEOUT;
                } else if (timeOutResponse.cmd == SS_KEEPALIVE) {
                    msg.what = KEEPALIVE_TIMEOUT;
                } else {
                    msg.what = ACK_TIMEOUT;
                }
                handler.sendMessage(msg);
                break;
            case SS_ANDROID_GET_TONES:
                msg.what = SS_ANDROID_GET_TONES;
                msg.obj = result;
                handler.sendMessage(msg);
                break;
        }
    }

    public static void lksudpcallbackbyte(byte[] result) {


    }

    /**
     * Sends a command with comma-separated text parameters to the native side; GetShowStr labels
     * the int it returns as the ackid.
     */
    public native int lksudprequest(int cmd, String params);

    /**
     * Variant that sends the command body as raw bytes instead of text.
     */
    public native int lksudprequestex(int cmd, byte[] body);

    /**
     * JSON shape of an SS_EXIT payload, read for its exit_type.
     */
    private class ExitResponse {
        public int cmd;
        public int exit_type;
    }

    /**
     * JSON shape of an SS_ANDROID_TIMEOUT payload, where cmd names the command that timed out.
     */
    private class TimeOutResponse {
        public int cmd;
        public int ackid;

        public TimeOutResponse(int ackid, int cmd) {
            this.ackid = ackid;
            this.cmd = cmd;
        }
    }

    /**
     * Sends four requests in order: init with server address and port, login with account,
     * password hash and uuid, an offline-message fetch from a msgid, then exit. It returns the
     * text line for the exit request together with its ackid.
     */
    public String GetShowStr() {

        //udp服务器ip
        String s1 = "\n\n初始化：服务器IP,端口,\n返回ackid=" + lksudprequest(SS_ANDROID_INIT, "203.0.113.10,7777," + "") + "\n";

        //手机号+密码
        String s2 = "\n\n登录：帐号,密码MD5,uuid,\n返回ackid=" + lksudprequest(SS_LOGIN, "10000000000,PASSWORD_MD5_PLACEHOLDER,1024," + "") + "\n";
        String s3 = "\n\n获取离线消息：msgid,\n返回ackid=" + lksudprequest(SS_GETOFFMSG, "1024," + "") + "\n";
        s3 = "\n\n退出登录：" + "\n返回ackid=" + lksudprequest(SS_EXIT, "" + "") + "\n";


        return s3;
    }


}

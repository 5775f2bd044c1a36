/*
 * Holds the push app id and key, plus the AC_REGISTER action that MiPushMessageReceiver broadcasts
 * after a successful registration.
 */
package com.lorlaro.sport.common.push.miPush;

public class MiPushConstants {
    public static final String APP_ID = "YOUR_MI_PUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    //注册成功广播接收器
    public static final String AC_REGISTER = "AC_REGISTER";
}

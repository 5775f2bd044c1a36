/*
 * Names the broadcast action meant for a receiver that handles successful push registration.
 */
package com.lorlaro.sport.common.push.hwPush;

public class HwPushConstants {
    //注册成功广播接收器
    public static final  String AC_HW_REGISTER = "AC_HW_REGISTER";
}

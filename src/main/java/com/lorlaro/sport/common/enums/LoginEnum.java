/*
 * Two login kinds: an active login and a non-active one.
 */
package com.lorlaro.sport.common.enums;

/**
 * 用来判断是否是重新登陆的，以防两次同时登陆出现放问拒绝的操作
 */
public enum LoginEnum {

    LOGIN,//主动登陆
    RE_LOGIN,//非主动登陆
    ;

    LoginEnum() {
    }
}

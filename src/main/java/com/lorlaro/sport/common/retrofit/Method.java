/*
 * Holds the server path for account registration as a static, non-final string.
 */
package com.lorlaro.sport.common.retrofit;

public class Method {
    public static String accountRegister = "/chatApi/appUser/accountRegister";
}

/*
 * Login request carrier with account, passwd and a client tag.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class LoginRequest extends BaseRequest{
    public LoginRequest(String userName, String userPassword) {
        account = userName;
        passwd = userPassword;
    }

    /**
     * Field initializers run before the constructor body, so every instance starts with client set
     * to android.
     */
    public String client = "android";
    public String account;
    public String passwd;
}

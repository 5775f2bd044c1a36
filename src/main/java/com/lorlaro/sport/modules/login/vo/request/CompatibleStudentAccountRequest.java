/*
 * Request carrier holding a mobile and a password, and the constructor stores userName in mobile
 * and userPwd in password.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CompatibleStudentAccountRequest extends BaseRequest {

    public String mobile;
    public String password;

    public CompatibleStudentAccountRequest(String userName, String userPwd) {
        mobile = userName;
        password = userPwd;
    }
}

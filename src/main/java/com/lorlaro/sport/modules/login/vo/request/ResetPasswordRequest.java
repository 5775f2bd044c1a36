/*
 * Request carrier for a password reset, holding mobile, new_passwd and re_passwd.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ResetPasswordRequest extends BaseRequest {

    public ResetPasswordRequest(){

    }
    /**
     * userName goes into mobile and password into new_passwd, and both password values are stored
     * unchecked, so any match test must run before this.
     */
    public ResetPasswordRequest(String userName, String password, String rePassword) {
        mobile = userName;
        new_passwd = password;
        re_passwd = rePassword;
    }

    public String mobile;
    public String new_passwd;
    public String re_passwd;
}

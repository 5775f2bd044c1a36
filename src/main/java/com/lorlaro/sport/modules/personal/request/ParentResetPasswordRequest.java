/*
 * Request with the same four fields as ParentChangePasswordRequest, set together through one
 * constructor.
 */
package com.lorlaro.sport.modules.personal.request;

import com.lorlaro.sport.base.BaseRequest;

public class ParentResetPasswordRequest extends BaseRequest{
    public String mobile;
    public String new_passwd;
    public String re_passwd;
    public String code;

    /**
     * Arguments are stored unchanged, with no check that the two passwords match.
     */
    public ParentResetPasswordRequest(String mobile, String new_passwd, String re_passwd, String code) {
        this.mobile = mobile;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
        this.code = code;
    }
}

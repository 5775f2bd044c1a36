/*
 * Request holding a mobile number, a new password, its repeat and a code, all supplied at once
 * through the single constructor.
 */
package com.lorlaro.sport.modules.personal.request;

import com.lorlaro.sport.base.BaseRequest;

public class ParentChangePasswordRequest extends BaseRequest{
    public String mobile;
    public String new_passwd;
    public String re_passwd;
    public String code;

    /**
     * Values are stored as given; nothing here compares new_passwd with re_passwd or checks for
     * null.
     */
    public ParentChangePasswordRequest(String mobile, String new_passwd, String re_passwd, String code) {
        this.mobile = mobile;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
        this.code = code;
    }
}

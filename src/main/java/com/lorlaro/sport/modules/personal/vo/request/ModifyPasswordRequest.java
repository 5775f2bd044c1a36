/*
 * Password change request with a student_id, the new password, its repeat and an optional old
 * password.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ModifyPasswordRequest extends BaseRequest{
    public String student_id;
    public String new_passwd;
    public String re_passwd;
    public String old_pwd;

    /**
     * Leaves old_pwd null, so only student_id, the new password and its repeat are set.
     */
    public ModifyPasswordRequest(String student_id, String new_passwd, String re_passwd) {
        this.student_id = student_id;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
    }

    /**
     * Sets all four fields, including old_pwd.
     */
    public ModifyPasswordRequest(String student_id, String new_passwd, String re_passwd, String old_pwd) {
        this.student_id = student_id;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
        this.old_pwd = old_pwd;
    }

    /**
     * Leaves every field null until it is assigned directly.
     */
    public ModifyPasswordRequest() {
    }
}

/*
 * Registration request carrier filled in one step by its six-argument constructor, with client
 * preset to android.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class PRegistRequest extends BaseRequest {

    /**
     * Arguments are stored exactly as given: passwd and re_passwd are not compared here, and sex
     * is an int while LoginBean.DataBean keeps sex as a String.
     */
    public PRegistRequest(String mobile, String name, String passwd, String re_passwd, int sex, String code) {
        this.mobile = mobile;
        this.name = name;
        this.passwd = passwd;
        this.re_passwd = re_passwd;
        this.sex = sex;
        this.code = code;
    }

    public String client = "android";
    public String mobile;
    public String name;
    public String passwd;
    public String re_passwd;
    public int sex;
    public String code;
}

/*
 * Registration request carrier with sex, mobile, name, two password fields, grade and semester,
 * plus a client tag preset to android.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class RegistRequest extends BaseRequest {

    /**
     * Leaves the ints at 0 and the strings null, while client still holds android from its
     * initializer.
     */
    public RegistRequest(){

    }

    /**
     * Parameter order differs from field order, with sex first here, so swapping the int arguments
     * sex, grade and semester still compiles and goes unnoticed.
     */
    public RegistRequest(int sex, String mobile, String name, String passwd, String re_passwd, int grade, int semester) {
        this.sex = sex;
        this.mobile = mobile;
        this.name = name;
        this.passwd = passwd;
        this.re_passwd = re_passwd;
        this.grade = grade;
        this.semester = semester;
    }

    public String client = "android";
    public int sex;
    public String mobile;
    public String name;
    public String passwd;
    public String re_passwd;
    public int grade;//年级
    public int semester;//学期
}

/*
 * Extends BaseRequest with six string fields, name, birth, sex, minzu, sg and tz, each with a
 * plain getter and setter. Every value, birth included, is kept as a string with no format check
 * here, so any format rule is up to callers.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CheckInfoSetRequest extends BaseRequest {

    private String name;
    private String birth;
    private String sex;
    private String minzu;
    private String sg;
    private String tz;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMinzu() {
        return minzu;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }
}

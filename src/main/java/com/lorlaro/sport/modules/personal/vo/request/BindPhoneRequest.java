/*
 * Request holding a phone, a code and an int step, filled through one of three constructors or
 * through the setters.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class BindPhoneRequest extends BaseRequest {
    public String phone;
    public String code;
    public int step;

    /**
     * Leaves phone and code null and step 0 until the setters or the fields are assigned.
     */
    public BindPhoneRequest() {
    }

    /**
     * Leaves code null, so only phone and step are set.
     */
    public BindPhoneRequest(String phone, int step) {
        this.phone = phone;
        this.step = step;
    }

    /**
     * Sets all three fields at once.
     */
    public BindPhoneRequest(String phone, String code, int step) {
        this.phone = phone;
        this.code = code;
        this.step = step;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStep(int step) {
        this.step = step;
    }
}

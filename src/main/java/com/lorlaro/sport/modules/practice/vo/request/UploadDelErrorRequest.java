/*
 * Carries a result string and an int set_times. The two-argument constructor sets both; the empty
 * one leaves null and 0.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadDelErrorRequest extends BaseRequest {
    public String result;
    public int  set_times;

    public UploadDelErrorRequest() {
    }

    public UploadDelErrorRequest(String result, int set_times) {
        this.result = result;
        this.set_times = set_times;
    }
}

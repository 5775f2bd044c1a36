/*
 * Request body carrying one result string, set by the one-argument constructor or left null by the
 * empty one.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadDayAskRequest extends BaseRequest {

    public String result;

    public UploadDayAskRequest() {
    }

    public UploadDayAskRequest(String result) {
        this.result = result;
    }
}

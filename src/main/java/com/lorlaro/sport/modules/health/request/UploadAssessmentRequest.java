/*
 * Request body carrying one result string, set by the one-argument constructor or left null by the
 * empty one.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadAssessmentRequest extends BaseRequest {

    public String result;

    public UploadAssessmentRequest() {
    }

    public UploadAssessmentRequest(String result) {
        this.result = result;
    }
}

/*
 * Self-exam submission carrying only a result string, which its sole constructor requires to be
 * passed.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class SelfExamSubmitRequest extends BaseRequest {

    public String result;

    public SelfExamSubmitRequest(String result) {
        this.result = result;
    }
}

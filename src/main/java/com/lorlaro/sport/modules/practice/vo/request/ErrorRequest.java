/*
 * Carries a single result string, which the only constructor requires to be passed.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ErrorRequest extends BaseRequest {
    public String result;

    public ErrorRequest(String result) {
        this.result = result;
    }
}

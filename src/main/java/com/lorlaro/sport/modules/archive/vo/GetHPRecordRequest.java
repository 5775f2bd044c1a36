/*
 * Request carrying one int type, which its only constructor requires.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHPRecordRequest extends BaseRequest {
    public int type;

    public GetHPRecordRequest(int type) {
        this.type = type;
    }
}

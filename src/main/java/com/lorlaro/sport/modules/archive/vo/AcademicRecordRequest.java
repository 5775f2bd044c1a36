/*
 * Request carrying one int type, which its only constructor requires.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class AcademicRecordRequest extends BaseRequest {
    public int type;

    public AcademicRecordRequest(int type) {
        this.type = type;
    }
}

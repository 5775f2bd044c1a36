/*
 * Request carrying a single school_id, supplied through its only constructor.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetCfgRequest extends BaseRequest {
    public int school_id;

    public GetCfgRequest(int school_id) {
        this.school_id = school_id;
    }
}

/*
 * Carries a record_id string supplied only through the constructor; a null argument is stored as
 * given.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetXinliChildResultInfoRequest extends BaseRequest {
    /**
     * record_id
     * */
    public String record_id;

    public GetXinliChildResultInfoRequest(String record_id) {
        this.record_id = record_id;
    }
}

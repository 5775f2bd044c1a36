/*
 * Paging request for training plans; page is 1 unless the int constructor supplies another value.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPhysicalTrainListRequest extends BaseRequest {
    /**
     * page
     * */
    public int page = 1;

    public GetPhysicalTrainListRequest() {

    }

    public GetPhysicalTrainListRequest(int page) {
        this.page = page;
    }
}

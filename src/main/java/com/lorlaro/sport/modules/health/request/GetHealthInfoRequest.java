/*
 * Carries the result_id of a health-info request, set through the int constructor or left at 0 by
 * the empty one.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetHealthInfoRequest extends BaseRequest {
    /**
     * result_id : 67
     */

    public GetHealthInfoRequest() {

    }

    public GetHealthInfoRequest(int result_id) {
        this.result_id = result_id;
    }

    public int result_id;
}

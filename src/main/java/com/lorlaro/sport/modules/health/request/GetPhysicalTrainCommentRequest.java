/*
 * Paged comment request for one training plan; the constructor requires train_plan_id, and page
 * starts at 1.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPhysicalTrainCommentRequest extends BaseRequest {
    /**
     * train_plan_id
     * */
    public int train_plan_id;

    public int page = 1;

    public GetPhysicalTrainCommentRequest(int train_plan_id) {
        this.train_plan_id = train_plan_id;
    }
}

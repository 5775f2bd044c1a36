/*
 * Wraps the train_plan_id of a training-info request. The field is public, so the getter and
 * setter are just another way to reach the same value.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPhysicalTrainInfoRequest extends BaseRequest {
    public int train_plan_id;

    public GetPhysicalTrainInfoRequest(int train_plan_id) {
        this.train_plan_id = train_plan_id;
    }

    public int getTrain_plan_id() {
        return train_plan_id;
    }

    public void setTrain_plan_id(int train_plan_id) {
        this.train_plan_id = train_plan_id;
    }
}

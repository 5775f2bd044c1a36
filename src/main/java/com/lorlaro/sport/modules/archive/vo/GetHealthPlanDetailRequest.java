/*
 * Request for one health plan task's detail by task_id; without arguments the id is 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHealthPlanDetailRequest extends BaseRequest {
    public int task_id;

    public GetHealthPlanDetailRequest() {
    }

    public GetHealthPlanDetailRequest(int task_id) {
        this.task_id = task_id;
    }
}

/*
 * Request reporting a task by task_id and day, plus vedio_collection_id; every field defaults to
 * 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class CompleteHealthPlanRequest extends BaseRequest {
    public int task_id;
    public int day;
    public int vedio_collection_id;
}

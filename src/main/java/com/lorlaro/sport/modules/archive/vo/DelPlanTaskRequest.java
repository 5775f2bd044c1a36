/*
 * Request naming a single plan task by task_id, for deletion.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class DelPlanTaskRequest extends BaseRequest {
    public int task_id;//任务id
}

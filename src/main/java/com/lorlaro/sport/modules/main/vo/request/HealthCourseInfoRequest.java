/*
 * Request of three int ids, for course, task and record, each 0 until assigned.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class HealthCourseInfoRequest extends BaseRequest {

    public int course_id;
    public int task_id;
    public int record_id;
}

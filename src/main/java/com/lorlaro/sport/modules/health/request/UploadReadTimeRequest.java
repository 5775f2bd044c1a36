/*
 * Request body of four int fields for a record, course, task and read_time, each zero until set.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadReadTimeRequest extends BaseRequest {

    public int record_id;
    public int course_id;
    public int task_id;
    public int read_time;

}

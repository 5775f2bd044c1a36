/*
 * Request naming a student by b_student_id with a state; app_client defaults to 2.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class BlackListRequest extends BaseRequest {
    public int b_student_id;
    public int state;
    public int app_client = 2;
}

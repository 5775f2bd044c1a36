/*
 * Carries one record_id string; it is null until assigned.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetStudentHomeSchoolQuestionInfoRequest extends BaseRequest {
    /**
     * record_id
     * 主题 可以提前获取
     * */
    public String record_id;
}

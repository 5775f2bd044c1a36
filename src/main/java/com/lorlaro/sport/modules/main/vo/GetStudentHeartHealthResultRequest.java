/*
 * Request for a health report result, keyed by two int ids that stay 0 until a caller sets them.
 */
package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 获取健康报告结果
 */
public class GetStudentHeartHealthResultRequest extends BaseRequest {

    /**
     * record_id : 1
     * student_record_id : 1
     */

    public int record_id;
    public int student_record_id;
}

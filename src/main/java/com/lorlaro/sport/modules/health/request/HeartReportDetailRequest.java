package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * student_record_id and record_id are strings and stay null until assigned.
 */
public class HeartReportDetailRequest extends BaseRequest {
    /**
     * student_record_id : 52
     * record_id : 89
     */
/**
 * 	当从消息进入时 record_id 从消息接口得到
 * 	当从记录列表进入时 record_id 从记录列表接口得到
 * 	student_record_id 体检报告id
 */
    public String student_record_id;
    public String record_id;
}

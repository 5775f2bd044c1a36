package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * Both ids are strings and stay null until the caller sets them.
 */
public class HeartFilesDetailRequest extends BaseRequest {
    /**
     * record_id : 3
     * student_record_id : 1
     */
    /**
     * 	当从消息进入时 record_id 从消息接口得到
     * 	当从记录列表进入时 record_id 从记录列表接口得到
     * 	student_record_id 体测档案id
     *
     *
     *
     * 	最上边测评详情根据这里的record_id获取
     *
     *

     */

    public String record_id;
    public String student_record_id;
}

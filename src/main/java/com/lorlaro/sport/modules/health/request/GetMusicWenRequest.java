package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * student_record_id defaults to "0"; wsf_id and record_id stay null unless set.
 */
public class GetMusicWenRequest extends BaseRequest {
    /**
     * student_record_id : 0
     * wsf_id : 2
     * record_id : 5444652
     */
    /**
     *
     * 传入学生档案id student_record_id
     * wsf_id	默认是2分钟 传入服务类型的id
     * record_id
     *
     */
    public String student_record_id = "0";
    public String wsf_id;
    public String record_id;
}

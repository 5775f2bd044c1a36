/*
 * Request naming a record and a questionnaire by int id.
 */
package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 *获取学生体侧问卷内容
 */
public class GetStudentHeartHealthRequest extends BaseRequest {


    /**
     * record_id : 1
     * wenjuan_id : 1
     * is_new : 1
     */

    public int record_id;
    public int wenjuan_id;
    /**
     * Defaults to 1, so requests send 1 unless changed.
     */
    public int is_new = 1;
}

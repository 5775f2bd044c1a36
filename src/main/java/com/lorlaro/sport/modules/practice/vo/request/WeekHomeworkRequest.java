/*
 * Weekly homework submission whose three ids are ints, unlike HomeworkRequest's string ids, and
 * which has no school_id. The sole constructor sets all four fields in declaration order.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class WeekHomeworkRequest extends BaseRequest {
    public int homework_id;
    public int homework_record_id;
    public int homework_record_week_id;
    public String result;

    public WeekHomeworkRequest(int homework_id, int homework_record_id, int homework_record_week_id, String result) {
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.homework_record_week_id = homework_record_week_id;
        this.result = result;
    }
}

/*
 * Homework submission with an int school_id and string homework_id and homework_record_id, where
 * WeekHomeworkRequest uses ints. The sole constructor sets all four fields.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class HomeworkRequest extends BaseRequest {
    public int school_id;
    public String homework_id;
    public String homework_record_id;
    public String result;

    public HomeworkRequest(int school_id, String homework_id, String homework_record_id, String result) {
        this.school_id = school_id;
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.result = result;
    }
}

/*
 * Home-school questionnaire submission carrying a record id and the result as one string.
 */
package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 家校联系，提交问卷
 */
public class SubmitHeartHealthSchoolRequest extends BaseRequest {

    /**
     * record_id : 1
     * home_school_result : []
     */

    public int record_id;
    /**
     * Stays null until a caller sets it.
     */
    public String home_school_result;

}

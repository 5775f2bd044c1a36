/*
 * Request naming one student by student_id, which defaults to 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class HealthMedalOrderListRequest extends BaseRequest {
    public int student_id;
}

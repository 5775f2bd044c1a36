/*
 * Carries a record_id for an assessment-result request, built empty or from a string.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetAssessmentResultRequest extends BaseRequest {
    /**
     * record_id
     * 	测评id
     *
     *
     * 	当is_yanke	为1时，这里为record_id
     *
     *
     * 	当is_yanke	=2时，这里为小心理的record_id
     *
     *
     * 	当is_yanke	=3时，这里为脊柱侧弯的record_id
     */


    public int record_id;

    public GetAssessmentResultRequest() {

    }

    public GetAssessmentResultRequest(String recordId) {
        try {
            // Input that is not a plain integer, such as "12a" or null, leaves record_id at 0
            // instead of throwing; "42" gives 42.
            record_id = Integer.parseInt(recordId);
        } catch (NumberFormatException e) {
            // 无法解析时保持默认值
        }
    }
}

/*
 * Paged assessment list filtered by type; page starts at 1 and type at 0.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetMyAssessmentRequest extends BaseRequest {
    /**
     * type : 0
     * page : 1
     */

    public int type;
    public int page = 1;
}

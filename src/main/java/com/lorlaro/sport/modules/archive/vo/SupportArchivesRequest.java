/*
 * Request setting a support state on an evaluation, with app_client preset to 2.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class SupportArchivesRequest extends BaseRequest {
    public int app_client = 2;
    public int state;
    public int evaluation_id;

    /**
     * Leaves state and evaluation_id at 0.
     */
    public SupportArchivesRequest() {
    }

    public SupportArchivesRequest(int evaluation_id, int state) {
        this.evaluation_id = evaluation_id;
        this.state = state;
    }
}

/*
 * Request for an expert's info by int expert_id; the no-arg form leaves it 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHQExpertInfoRequest extends BaseRequest {
    public int expert_id;

    public GetHQExpertInfoRequest() {
    }

    public GetHQExpertInfoRequest(int expert_id) {
        this.expert_id = expert_id;
    }
}

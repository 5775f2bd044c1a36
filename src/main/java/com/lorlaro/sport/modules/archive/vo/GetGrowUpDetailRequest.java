/*
 * Request for one post's detail by evaluation_id; the no-arg form leaves the id 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetGrowUpDetailRequest extends BaseRequest {
    public int evaluation_id;

    public GetGrowUpDetailRequest() {
    }

    public GetGrowUpDetailRequest(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}

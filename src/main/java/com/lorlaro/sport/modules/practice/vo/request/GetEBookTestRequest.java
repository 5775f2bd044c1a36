/*
 * Requests an e-book test by item_id; the no-argument constructor leaves item_id at 0.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetEBookTestRequest extends BaseRequest {

    public int item_id;

    public GetEBookTestRequest(int item_id) {
        this.item_id = item_id;
    }

    public GetEBookTestRequest() {
    }

}

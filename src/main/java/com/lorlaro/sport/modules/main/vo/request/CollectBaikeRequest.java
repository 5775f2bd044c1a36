/*
 * Request that carries a single string id, set through the constructor or directly on the public
 * field.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CollectBaikeRequest extends BaseRequest {
    public String id;

    /**
     * Leaves id null until it is assigned.
     */
    public CollectBaikeRequest() {
    }

    public CollectBaikeRequest(String id) {
        this.id = id;
    }
}

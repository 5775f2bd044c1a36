/*
 * Request pairing a string id with a string point.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetJkdNumRequest extends BaseRequest {
    public String id;
    public String point;

    public GetJkdNumRequest() {
    }

    /**
     * Takes point before id, the reverse of the field order, so arguments passed in field order
     * land in the wrong fields.
     */
    public GetJkdNumRequest(String point, String id) {
        this.point = point;
        this.id = id;
    }
}

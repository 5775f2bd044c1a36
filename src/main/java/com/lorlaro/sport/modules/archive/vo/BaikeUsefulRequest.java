/*
 * Request pairing a string id with an int useful_type; the no-arg constructor leaves id null and
 * useful_type 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class BaikeUsefulRequest extends BaseRequest {
    public String id;
    public int useful_type;

    public BaikeUsefulRequest() {
    }

    public BaikeUsefulRequest(String id, int useful_type) {
        this.id = id;
        this.useful_type = useful_type;
    }
}

/*
 * Request carrying one search_key string; the empty constructor leaves it null.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class SchoolRequest extends BaseRequest {
    public String search_key;

    public SchoolRequest(String search_key) {
        this.search_key = search_key;
    }

    public SchoolRequest() {
    }
}

/*
 * Request holding a private cate_id string behind a getter and setter; it is null until setCate_id
 * is called.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class HeartKpRequest extends BaseRequest {

    private String cate_id;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }
}

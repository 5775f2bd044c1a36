/*
 * Serializable response whose data is a list of JizhuxunlianDetailBean entries, the type
 * JizhuXunlianDetailResponse returns singly; the field is declared after its accessors and is null
 * until set.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianDetailBean;

import java.io.Serializable;
import java.util.List;

public class JizhuXunlianRecordResponse extends BaseResponse implements Serializable {

    public List<JizhuxunlianDetailBean> getData() {
        return data;
    }

    public void setData(List<JizhuxunlianDetailBean> data) {
        this.data = data;
    }

    private List<JizhuxunlianDetailBean> data;
}

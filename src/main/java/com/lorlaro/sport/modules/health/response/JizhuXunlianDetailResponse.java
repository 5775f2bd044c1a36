/*
 * Serializable response whose data is one JizhuxunlianDetailBean, the same bean type that
 * JizhuXunlianRecordResponse returns as a list.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianDetailBean;

import java.io.Serializable;

public class JizhuXunlianDetailResponse extends BaseResponse implements Serializable {

    private JizhuxunlianDetailBean data;

    public JizhuxunlianDetailBean getData() {
        return data;
    }

    public void setData(JizhuxunlianDetailBean data) {
        this.data = data;
    }
}

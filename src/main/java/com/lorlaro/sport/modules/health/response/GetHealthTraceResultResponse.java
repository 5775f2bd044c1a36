/*
 * Carries today's health-trace items: getData then getList yields the HealthTraceBean entries.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HealthTraceBean;

import java.io.Serializable;
import java.util.List;

/**
 * healthTraceIndex: today's health-trace items and what was submitted for them.
 */
public class GetHealthTraceResultResponse extends BaseResponse implements Serializable {

    /**
     * Public, unlike most sibling responses, so code can read or replace data directly as well as
     * through getData.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<HealthTraceBean> list;

        public List<HealthTraceBean> getList() {
            return list;
        }
    }
}

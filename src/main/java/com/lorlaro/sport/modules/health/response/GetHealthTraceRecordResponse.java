/*
 * Carries one page of an item's trace history: callers go getData, then getList, to reach the
 * HealthTraceRecordBean entries.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HealthTraceRecordBean;

import java.io.Serializable;
import java.util.List;

/**
 * healthTraceHistoryList: one page of an item's history.
 */
public class GetHealthTraceRecordResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * No setter exists, so the list is only read; getList hands back this same list, not a
         * copy.
         */
        private List<HealthTraceRecordBean> list;

        public List<HealthTraceRecordBean> getList() {
            return list;
        }
    }
}

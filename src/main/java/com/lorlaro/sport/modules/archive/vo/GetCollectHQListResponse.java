/*
 * Extends BaseResponse with a data object that wraps a list of CollectHealthBean entries, which
 * callers read through getData().getList().
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.personal.beans.CollectHealthBean;
import java.util.List;

public class GetCollectHQListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both data and list stay null until set, so check both levels for null before iterating.
         */
        private List<CollectHealthBean> list;

        public List<CollectHealthBean> getList() {
            return list;
        }

        public void setList(List<CollectHealthBean> list) {
            this.list = list;
        }
    }
}

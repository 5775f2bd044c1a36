/*
 * Wraps a list of HealthInformationBean items under data.list, so a reader goes
 * getData().getList() and must allow either step to be null; the list is stored and returned as
 * passed, not copied.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.main.beans.HealthInformationBean;
import java.io.Serializable;
import java.util.List;

public class HealthInformationListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<HealthInformationBean> list;

        public List<HealthInformationBean> getList() {
            return list;
        }

        public void setList(List<HealthInformationBean> list) {
            this.list = list;
        }

    }
}

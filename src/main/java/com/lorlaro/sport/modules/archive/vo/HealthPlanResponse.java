/*
 * Holds the healthPlanIndex habit list as a BaseResponse with one DataBean list. Nothing is copied
 * or checked, and the getter hands back the stored list itself.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthPlanBean;
import java.util.List;

/**
 * healthPlanIndex: the habit list.
 */
public class HealthPlanResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<HealthPlanBean> list;

        public List<HealthPlanBean> getList() {
            return list;
        }

        public void setList(List<HealthPlanBean> list) {
            this.list = list;
        }
    }
}

/*
 * Carries the student's own physical-training plans: getData then getList gives the
 * MyPhysicalTrainBean entries. Both levels have setters, so the list can be replaced after
 * parsing.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MyPhysicalTrainBean;
import java.util.List;

public class GetMyPhysicalTrainResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MyPhysicalTrainBean> list;

        public List<MyPhysicalTrainBean> getList() {
            return list;
        }

        public void setList(List<MyPhysicalTrainBean> list) {
            this.list = list;
        }
    }
}

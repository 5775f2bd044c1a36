/*
 * Carries the consultation departments: getData then getInfo gives the ConsultDepartmentBean list,
 * and setters on both levels allow replacing it.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentBean;
import java.util.List;

public class HealthConsultDepartmentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A list of departments despite the name info; it is null when never assigned.
         */
        private List<ConsultDepartmentBean> info;

        public List<ConsultDepartmentBean> getInfo() {
            return info;
        }

        public void setInfo(List<ConsultDepartmentBean> info) {
            this.info = info;
        }
    }
}

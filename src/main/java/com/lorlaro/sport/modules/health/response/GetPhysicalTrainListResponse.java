/*
 * Carries the list of physical-training plans together with other students who train them. getData
 * gives both lists, and setters let each be replaced.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.modules.health.bean.PhysicalTranListBean;
import java.util.List;

public class GetPhysicalTrainListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PhysicalTranListBean> plan_list;
        /**
         * Uses the same PhysicalStuHeadBean type as train_other_student_arr in
         * GetPhysicalTrainInfoResponse, so both replies hand out trainee entries of one shape.
         */
        private List<PhysicalStuHeadBean> train_other_student_arr;

        public List<PhysicalTranListBean> getPlan_list() {
            return plan_list;
        }

        public void setPlan_list(List<PhysicalTranListBean> plan_list) {
            this.plan_list = plan_list;
        }

        public List<PhysicalStuHeadBean> getTrain_other_student_arr() {
            return train_other_student_arr;
        }

        public void setTrain_other_student_arr(List<PhysicalStuHeadBean> train_other_student_arr) {
            this.train_other_student_arr = train_other_student_arr;
        }
    }
}

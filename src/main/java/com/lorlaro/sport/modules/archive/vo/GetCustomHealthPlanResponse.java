/*
 * Holds the getStudentHealthPlanList reply as a BaseResponse with one nested DataBean: the goal
 * choices, the user's plan tasks, the chosen target and a map of default targets. The outer class
 * and DataBean both declare Serializable, so the whole reply can be passed through Java
 * serialization only if the list and map elements can be serialized too.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanBean;
import com.lorlaro.sport.modules.archive.beans.PlanConfBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * getStudentHealthPlanList: goal choices (plan_conf), my plan tasks and default targets by plan type.
 */
public class GetCustomHealthPlanResponse extends BaseResponse implements java.io.Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {
        /**
         * Held as a plain string; nothing here checks it against the choices in plan_conf.
         */
        private String target;
        private List<PlanConfBean> plan_conf;
        private List<HealthCustomPlanBean> task_list;
        /**
         * Keyed by plan type, per the class comment. The map is null when the reply omits it, so
         * check it before any lookup.
         */
        private Map<String, String> default_val;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public List<PlanConfBean> getPlan_conf() {
            return plan_conf;
        }

        public void setPlan_conf(List<PlanConfBean> plan_conf) {
            this.plan_conf = plan_conf;
        }

        public List<HealthCustomPlanBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<HealthCustomPlanBean> task_list) {
            this.task_list = task_list;
        }

        public Map<String, String> getDefault_val() {
            return default_val;
        }

        public void setDefault_val(Map<String, String> default_val) {
            this.default_val = default_val;
        }
    }
}

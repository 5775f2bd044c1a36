/*
 * Holds the getStudentHealthPlanDetail reply: a Serializable BaseResponse wrapping one plan task,
 * its name and schedule strings, the per-day video list, an introduction and health advice.
 * plan_id is a string while task_id is an int, so the two ids can't be compared without a
 * conversion.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthPlanDayBean;
import java.io.Serializable;
import java.util.List;

/**
 * getStudentHealthPlanDetail: one plan task with its videos by day.
 */
public class GetHealthPlanDetailResponse extends BaseResponse implements java.io.Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {
        private String plan_id;
        /**
         * An int, so an absent task id reads as 0.
         */
        private int task_id;
        private String name;
        private String cycle;
        private String week_do;
        /**
         * Keep the spelling vedio_arr: the getter and setter names are built from it.
         */
        private List<HealthPlanDayBean> vedio_arr;
        /**
         * descripe and advice have getters but no setters, so only something that writes fields
         * directly, such as reflection, can fill them.
         */
        private String descripe;//计划介绍
        private String advice;//健康建议

        public String getDescripe() {
            return descripe;
        }

        public String getAdvice() {
            return advice;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getWeek_do() {
            return week_do;
        }

        public void setWeek_do(String week_do) {
            this.week_do = week_do;
        }

        public List<HealthPlanDayBean> getVedio_arr() {
            return vedio_arr;
        }

        public void setVedio_arr(List<HealthPlanDayBean> vedio_arr) {
            this.vedio_arr = vedio_arr;
        }
    }
}

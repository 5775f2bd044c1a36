/*
 * Mutable record of five strings that ties a uid, a plan id and a task id to a date. It has public
 * fields and matching accessors. Nothing checks or normalizes the values, so date is accepted in
 * any format.
 */
package com.lorlaro.sport.db.entity;

/**
 * 计划完成记录
 */
public class HealthPlanDoneEntity {

    public String id;
    public String uid;
    public String planid;
    public String taskid;
    /**
     * date is stored as text, so sorting or range comparisons on it depend on the format that
     * callers write.
     */
    public String date;

    public HealthPlanDoneEntity() {
    }

    public HealthPlanDoneEntity(String id, String uid, String planid, String taskid, String date) {
        this.id = id;
        this.uid = uid;
        this.planid = planid;
        this.taskid = taskid;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

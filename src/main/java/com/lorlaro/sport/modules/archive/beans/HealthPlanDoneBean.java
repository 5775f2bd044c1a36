/*
 * xUtils table row stored in COMMON_DB linking uid, planid, taskid and date, with the string id as
 * primary key.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lidroid.xutils.db.annotation.Id;

/**
 * description：计划完成的bean、
 */

public class HealthPlanDoneBean {
    @Id
    public String id;
    public String uid;
    public String planid;
    public String taskid;
    public String date;
}

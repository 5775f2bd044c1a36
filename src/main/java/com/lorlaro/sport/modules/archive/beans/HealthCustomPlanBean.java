/*
 * Serializable plan entry whose accessors add conversions and defaults over its string fields.
 * task_id and plan_id are stored as strings but read and written as ints. getPlan_name and
 * getTarget replace missing values with fallbacks. Both day counters sit behind accessors with
 * different names.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;

public class HealthCustomPlanBean implements Serializable{
    /**
     * Defaults to 60 until setTotle_day replaces it.
     */
    private int total_train=60;
    private int complete_train;//当前训练时长(天)
    public String name;//名称
    /**
     * 	main_task: 主计划线, exam: 阶段测试
     */
    public String type;
    public String task_id;
    public String plan_id;
    public String target;
    public boolean is_open;//是否已参与计划，已参与可显示进入按钮

    /**
     * Reads complete_train; setCur_day writes the same field.
     */
    public int getCur_day() {
        return complete_train;
    }

    public void setCur_day(int cur_day) {
        this.complete_train = cur_day;
    }

    public int getTotle_day() {
        return total_train;
    }

    public void setTotle_day(int totle_day) {
        this.total_train = totle_day;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlan_name() {
        return name==null?"":name;
    }

    public void setPlan_name(String plan_name) {
        this.name = plan_name;
    }

    /**
     * Converts the stored string through StringUtils.parseInt; the setter stores String.valueOf,
     * so 7 is written as "7" and read back as 7.
     */
    public int getTask_id() {
        return StringUtils.parseInt(task_id);
    }

    public void setTask_id(int task_id) {
        this.task_id = String.valueOf(task_id);
    }

    public int getPlan_id() {
        return StringUtils.parseInt(plan_id);
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = String.valueOf(plan_id);
    }

    public String getTarget() {
        if (StringUtils.isEmpty(target)){
            return "0";
        }else{
            return target;
        }

    }

    public void setTarget(String target) {
        this.target = target;
    }
}

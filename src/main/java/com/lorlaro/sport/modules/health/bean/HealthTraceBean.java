/*
 * Plain data record for one health trace entry: its submit time, type, name, submitted flag and
 * result list.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class HealthTraceBean {
    public String do_time;//提交时间
    public String type;//项目类型
    public String name;//名称
    public int is_submit;//是否提交(0-否 1-是)
    public List<HealthTraceResultBean> result_list;

}

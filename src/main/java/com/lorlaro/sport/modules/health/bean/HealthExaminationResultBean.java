/*
 * Groups one examination category's result fields with its list of ProjectData entries.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class HealthExaminationResultBean {

    public String cate_name;
    public int cate_id;
    public int item_type;
    public String normal_ranger;
    public String project_name;
    public String result_no_normal;
    public List<ProjectData> project_list;
}

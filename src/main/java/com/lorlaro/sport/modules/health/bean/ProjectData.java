/*
 * One test project's data: raw and analysed results, a description, the unit, min/max bounds and
 * normal-range entries.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class ProjectData {
    public String init_result;
    public String analysis_desc;
    public String unit;
    public String analysis_result;
    public NormalMinMax normalMinMax;
    public List<NormalData> normal_data;

}

/*
 * Mutable getter/setter bean for one measured attribute of a device check: its initial result,
 * attribute id, abbreviation, analysis remark, description and result, all as strings, plus a list
 * of options. DeviceResponse and the report beans hold these in maps and lists keyed by attribute.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;

public class DeviceDetailBean {

    private String init_result;
    private String attr_id;
    private String analysis_remark;
    private String analysis_desc;
    private String analysis_result;
    private String abbr;

    /**
     * Each GridProgressBean pairs a color string with a tip; the getter and setter pass this same
     * list reference through without copying it.
     */
    private List<GridProgressBean> option;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getInit_result() {
        return init_result;
    }

    public void setInit_result(String init_result) {
        this.init_result = init_result;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAnalysis_remark() {
        return analysis_remark;
    }

    public void setAnalysis_remark(String analysis_remark) {
        this.analysis_remark = analysis_remark;
    }

    public String getAnalysis_desc() {
        return analysis_desc;
    }

    public void setAnalysis_desc(String analysis_desc) {
        this.analysis_desc = analysis_desc;
    }

    public String getAnalysis_result() {
        return analysis_result;
    }

    public void setAnalysis_result(String analysis_result) {
        this.analysis_result = analysis_result;
    }

    public List<GridProgressBean> getOption() {
        return option;
    }

    public void setOption(List<GridProgressBean> option) {
        this.option = option;
    }
}

/*
 * Mutable bean for one device check record: its id and check_id, device name, type and MAC,
 * creation time, analysis state, abbreviation and analysis texts, plus the measured attributes.
 * The attributes come in two forms, a string-keyed map of DeviceDetailBean and an untyped list,
 * each stored and returned by reference.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;
import java.util.Map;

public class DeviceResponse {

    /**
     * id and check_id are separate long values; both read as 0 until set.
     */
    private long id;
    private String name;
    private int device_type;
    private String mac;
    /**
     * Each key maps to one DeviceDetailBean carrying that attribute's result, analysis text and
     * option list.
     */
    private Map<String, DeviceDetailBean> detail_map;
    /**
     * A raw List, so nothing here fixes its element type; code that reads it must cast each
     * element itself.
     */
    private List detail_list;
    private String create_time;
    /**
     * An int that reads as 0 until set, so an unset state looks the same as a stored 0.
     */
    private int analysis_state;
    private String abbr;
    private String analysis_desc;
    private String analysis_remark;
    private long check_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Map<String, DeviceDetailBean> getDetail_map() {
        return detail_map;
    }

    public void setDetail_map(Map<String, DeviceDetailBean> detail_map) {
        this.detail_map = detail_map;
    }

    public List getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List detail_list) {
        this.detail_list = detail_list;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAnalysis_state() {
        return analysis_state;
    }

    public void setAnalysis_state(int analysis_state) {
        this.analysis_state = analysis_state;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }


    public String getAnalysis_desc() {
        return analysis_desc;
    }

    public void setAnalysis_desc(String analysis_desc) {
        this.analysis_desc = analysis_desc;
    }

    public String getAnalysis_remark() {
        return analysis_remark;
    }

    public void setAnalysis_remark(String analysis_remark) {
        this.analysis_remark = analysis_remark;
    }

    public long getCheck_id() {
        return check_id;
    }

    public void setCheck_id(long check_id) {
        this.check_id = check_id;
    }
}

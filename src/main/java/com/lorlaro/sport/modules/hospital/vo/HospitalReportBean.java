package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 体检记录（列表一行）
 */
public class HospitalReportBean {
    private tring id;
    private tring created_at;
    private tring shop_name;
    private List<String> projectNameList;

    public tring getId() {
        return id;
    }

    public void setId(tring id) {
        this.id = id;
    }

    public tring getCreated_at() {
        return created_at;
    }

    public void setCreated_at(tring created_at) {
        this.created_at = created_at;
    }

    public tring getShop_name() {
        return shop_name;
    }

    public void setShop_name(tring shop_name) {
        this.shop_name = shop_name;
    }

    public List<String> getProjectNameList() {
        return projectNameList;
    }
}

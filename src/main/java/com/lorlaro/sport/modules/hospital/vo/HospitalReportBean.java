/*
 * Read-only holder for one checkup record in a list: its id, creation time, shop name, and the
 * names of the projects it covered.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 体检记录（列表一行）
 */
public class HospitalReportBean {
    private String id;
    private String created_at;
    private String shop_name;
    private List<String> projectNameList;

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<String> getProjectNameList() {
        return projectNameList;
    }
}

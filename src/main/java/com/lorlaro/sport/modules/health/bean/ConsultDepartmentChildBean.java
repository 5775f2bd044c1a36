package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

/**
 * A sub-department (getExpertAllDepartment); fid is its parent's id. is_selected marks the
 * row chosen on the list screen (client side).
 */
public class ConsultDepartmentChildBean implements Serializable {
    private String id;
    private String fid;
    private String depart_name;
    private boolean is_selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}

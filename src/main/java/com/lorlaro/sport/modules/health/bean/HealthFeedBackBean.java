/*
 * Exposes its fields only through getters, and nothing in the class sets them, so each may be null
 * when absent. Because the class is Serializable, the elements of both lists must be serializable
 * too.
 */
package com.lorlaro.sport.modules.health.bean;

import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;
import com.lorlaro.sport.modules.archive.beans.HealthUnUploadBean;

import java.io.Serializable;
import java.util.List;

/**
 * One reported exam-result error: the items not uploaded, the items reported wrong, and the review.
 */
public class HealthFeedBackBean implements Serializable {
    private String create_time;
    private String state;
    private String result;
    private List<HealthUnUploadBean> un_upload;
    private List<HealthErrorBean> error_upload;

    public String getCreate_time() {
        return create_time;
    }

    public String getState() {
        return state;
    }

    public String getResult() {
        return result;
    }

    public List<HealthUnUploadBean> getUn_upload() {
        return un_upload;
    }

    public List<HealthErrorBean> getError_upload() {
        return error_upload;
    }
}

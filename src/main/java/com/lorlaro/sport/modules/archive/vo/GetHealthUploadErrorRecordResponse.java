/*
 * Response holding a list of HealthFeedBackBean records behind a plain getter and setter.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HealthFeedBackBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthUploadErrorRecordResponse extends BaseResponse implements Serializable {


    /**
     * Null until setData runs, and getData returns the field as it is, so callers see null rather
     * than an empty list.
     */
    private List<HealthFeedBackBean> data;

    public List<HealthFeedBackBean> getData() {
        return data;
    }

    public void setData(List<HealthFeedBackBean> data) {
        this.data = data;
    }
}

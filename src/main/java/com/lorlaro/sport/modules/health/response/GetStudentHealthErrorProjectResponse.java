/*
 * Serializable response whose public data object holds a record_id, a list of HealthUnUploadBean
 * entries in un_upload and a list of HealthErrorBean entries in cate_arr; all fields are public
 * with no accessors.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;
import com.lorlaro.sport.modules.archive.beans.HealthUnUploadBean;

import java.io.Serializable;
import java.util.List;

public class GetStudentHealthErrorProjectResponse extends BaseResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public int record_id;
        public List<HealthUnUploadBean> un_upload;
        public List<HealthErrorBean> cate_arr;

    }

}

/*
 * Wraps the id returned when a training record is opened, kept as a String, in a DataBean that can
 * also be built by hand through its setters.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * studentHealthTrainStart: the id of the training record just opened.
 */
public class JizhuXunlianStartResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

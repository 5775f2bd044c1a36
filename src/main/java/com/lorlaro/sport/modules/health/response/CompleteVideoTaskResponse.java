/*
 * Reads only complete_time from the reply's data object. It stays text as sent and is null when
 * data or the field is missing.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * spineHealthCheckingDiseasePlanVedioComplete: when the plan video was marked watched.
 */
public class CompleteVideoTaskResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String complete_time;

        public String getComplete_time() {
            return complete_time;
        }
    }
}

/*
 * Every level is Serializable, so the result can travel in a Bundle, provided AssessmentBadResult
 * is Serializable as well.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;

import java.io.Serializable;
import java.util.List;

/**
 * spineHealthCheckingRecordResult: one spine assessment's result (0 = normal) and the problems found.
 */
public class GetAssessmentResultResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * result is text, so the normal case must be tested as "0".equals(result), not as a
         * number.
         */
        private String result;
        private List<AssessmentBadResult> disease_info;

        public String getResult() {
            return result;
        }

        public List<AssessmentBadResult> getDisease_info() {
            return disease_info;
        }
    }
}

/*
 * Wraps what comes back after a spine check is uploaded: the new record id, the result code, the
 * list of problems found and two bean counts.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;

import java.util.List;

/**
 * spineHealthCheckingUpload: the new record, its result (0 = normal), the problems found and the
 * health beans earned.
 */
public class UploadAssessmentResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int record_id;
        private int result;
        private List<AssessmentBadResult> disease_info;
        /**
         * add_jkd_num is the amount added by this upload. jkd_num is kept apart from it, and
         * nothing here sums or compares the two.
         */
        private int add_jkd_num;
        private int jkd_num;

        public int getRecord_id() {
            return record_id;
        }

        public int getResult() {
            return result;
        }

        public List<AssessmentBadResult> getDisease_info() {
            return disease_info;
        }

        public int getAdd_jkd_num() {
            return add_jkd_num;
        }

        public int getJkd_num() {
            return jkd_num;
        }
    }
}

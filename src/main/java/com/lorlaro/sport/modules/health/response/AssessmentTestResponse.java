/*
 * The whole reply, its nested data included, is Serializable, so it can be put into a Bundle or
 * Intent. That holds only as long as AssessmentTestBean is Serializable too.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.AssessmentTestBean;

import java.io.Serializable;
import java.util.List;

/**
 * spineHealthCheckingIndex: the spine self-assessment questions, the HTML process description and
 * the student's last assessment record (0 when none yet).
 */
public class AssessmentTestResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no questions, so check it before iterating.
         */
        private List<AssessmentTestBean> questions;
        private String checking_desc;
        /**
         * An int field reads 0 when never set, the same value that means no record yet, so the two
         * cases cannot be told apart.
         */
        private int last_record_id;

        public List<AssessmentTestBean> getQuestions() {
            return questions;
        }

        public String getChecking_desc() {
            return checking_desc;
        }

        public int getLast_record_id() {
            return last_record_id;
        }
    }
}

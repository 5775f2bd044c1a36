/*
 * Extends BaseResponse with a nested data object holding one int, qa_id.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

/**
 * createHealthQuestion: data.qa_id = the new question.
 */
public class CreatHQResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * qa_id reads 0 when it was never set, so 0 cannot be told apart from a missing value.
         * Check getData() for null before reading it.
         */
        private int qa_id;

        public int getQa_id() {
            return qa_id;
        }

        public void setQa_id(int qa_id) {
            this.qa_id = qa_id;
        }
    }
}

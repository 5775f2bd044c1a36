/*
 * Holds the reply to sending a health Q&A comment. Its only payload is the int qa_a_c_id, which
 * reads as 0 when absent.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

public class SendHealthQaCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int qa_a_c_id;

        public int getQa_a_c_id() {
            return qa_a_c_id;
        }

        public void setQa_a_c_id(int qa_a_c_id) {
            this.qa_a_c_id = qa_a_c_id;
        }
    }
}

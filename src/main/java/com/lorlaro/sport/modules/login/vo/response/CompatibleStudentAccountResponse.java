/*
 * Response whose data payload carries a single student_id; getData returns null until data has
 * been set.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.BaseResponse;

public class CompatibleStudentAccountResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload type holding one field, student_id, with a getter and setter.
     */
    public static class DataBean {
        private String student_id;

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }
    }
}

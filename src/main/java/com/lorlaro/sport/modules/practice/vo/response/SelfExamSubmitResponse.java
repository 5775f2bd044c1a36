/*
 * Response to a self-exam submission whose data carries only a record_id string.
 */
package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class SelfExamSubmitResponse extends CallbackBaseResponse {

    public SelfExam data;

    /**
     * Non-static inner class, so creating one in code needs an enclosing response instance.
     */
    public class SelfExam{
        private String record_id;

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }
    }

}

/*
 * Wraps the id given to a sent text message. The id is an int, unlike the String ids of some other
 * reply beans in this package, and it reads as 0 when it is never set.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * sendStudentTextMessage: the new message's id (code 511: the consultation has ended).
 */
public class SendMsgResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

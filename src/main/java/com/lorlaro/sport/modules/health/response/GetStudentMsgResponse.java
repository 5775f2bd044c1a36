/*
 * Carries a consultation chat page: getData gives expert_name, state and the RtcMsgInfoBean
 * messages in info, each with a setter.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.RtcMsgInfoBean;
import java.util.List;

/**
 * getStudentTextMessage: a page of messages, the doctor's name and the consultation state.
 */
public class GetStudentMsgResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String expert_name;
        /**
         * state is text, so compare it with equals rather than ==; this class defines no allowed
         * values.
         */
        private String state;
        /**
         * Holds the page's messages as a list; it is null when never assigned, so check before
         * iterating.
         */
        private List<RtcMsgInfoBean> info;

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<RtcMsgInfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<RtcMsgInfoBean> info) {
            this.info = info;
        }
    }
}

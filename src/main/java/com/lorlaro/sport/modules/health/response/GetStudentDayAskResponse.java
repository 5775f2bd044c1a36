/*
 * Carries today's unanswered quiz: getData gives state and the DayAskBean list.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.DayAskBean;

import java.util.List;

/**
 * studentDailyQuestion when not yet answered today (state 0): today's questions.
 */
public class GetStudentDayAskResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        /**
         * Same name data as in GetStudentDayAskDoneResponse, but a list here instead of an object,
         * so one class cannot hold both shapes.
         */
        private List<DayAskBean> data;

        public int getState() {
            return state;
        }

        public List<DayAskBean> getData() {
            return data;
        }
    }
}

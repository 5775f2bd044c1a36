/*
 * Carries the finished daily quiz: getData gives state and a ResultBean. Its public String fields
 * hold the correct and error counts and the add_jkd_num and student_total_jkd_num values.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * studentDailyQuestion when already answered today: the day's result.
 */
public class GetStudentDayAskDoneResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        /**
         * Named data inside a field also named data, so the path is response.getData().getData().
         */
        private ResultBean data;

        public int getState() {
            return state;
        }

        public ResultBean getData() {
            return data;
        }
    }

    public static class ResultBean {
        public String correct_num;
        public String error_num;
        public String add_jkd_num;
        public String student_total_jkd_num;
    }
}

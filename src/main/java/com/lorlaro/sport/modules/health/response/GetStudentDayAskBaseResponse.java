package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * studentDailyQuestion, read first for its state only: 0 = not answered today, else answered.
 */
public class GetStudentDayAskBaseResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;

        public int getState() {
            return state;
        }
    }
}

/*
 * Wraps the totals returned when a training session is logged: the number of days trained and the
 * health beans added.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * logHealthTrainPlan at the end of a session: days trained and health beans earned.
 */
public class PhysicalTrainLogResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both counts are Strings as sent, so a caller doing arithmetic must parse them, for
         * example Integer.parseInt("3") gives 3. The caller must also handle a non-numeric or null
         * value itself.
         */
        private String train_day_num;
        private String add_jkd_num;

        public String getTrain_day_num() {
            return train_day_num;
        }

        public void setTrain_day_num(String train_day_num) {
            this.train_day_num = train_day_num;
        }

        public String getAdd_jkd_num() {
            return add_jkd_num;
        }

        public void setAdd_jkd_num(String add_jkd_num) {
            this.add_jkd_num = add_jkd_num;
        }
    }
}

package com.lorlaro.sport.modules.personal.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * Reply of a bean-earning action (sign in, set a reminder, publish): the new bean total and the
 * beans this action added.
 */
public class JkdDaySignResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int jkd_num;
        public int add_jkd_num;

        public int getJkd_num() {
            return jkd_num;
        }
    }
}

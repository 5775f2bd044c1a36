/*
 * Holds a bean-count reply: the new total, the amount just earned, and a status int.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

/**
 * Bean (健康豆) results: jkd_num = the new total, add_jkd_num = beans just earned.
 */
public class GetJkdNumResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * jkd_num and add_jkd_num are public. add_jkd_num has no getter, so callers read that
         * field directly, and either count is 0 when absent.
         */
        public int jkd_num;
        public int add_jkd_num;
        private int status;

        public int getJkd_num() {
            return jkd_num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

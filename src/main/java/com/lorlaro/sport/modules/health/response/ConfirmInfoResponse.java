package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * CONFIRM_INFO: whether the student has confirmed the profile a questionnaire needs (0 = not yet).
 */
public class ConfirmInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_confirm;

        public int getIs_confirm() {
            return is_confirm;
        }
    }
}

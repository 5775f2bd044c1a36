/*
 * Wraps the like state returned after a like toggle. The state arrives as a String, so compare it
 * with "1".equals(type) rather than by parsing it or using ==.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * likesHealthTrainPlanComment: type 1 liked, 0 like taken back.
 */
public class PhysicalLikeResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

/*
 * Carries the comments on a physical-training plan: getData then getList yields
 * PhysicalTrainCommentBean entries. Setters on both levels let callers swap the data or the list.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.PhysicalTrainCommentBean;
import java.util.List;

public class GetPhysicalTrainCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when never assigned.
         */
        private List<PhysicalTrainCommentBean> list;

        public List<PhysicalTrainCommentBean> getList() {
            return list;
        }

        public void setList(List<PhysicalTrainCommentBean> list) {
            this.list = list;
        }
    }
}

/*
 * Response to the support toggle on a post. Besides what BaseResponse carries, it holds one nested
 * DataBean with the support record's numeric id and the post id as a string.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

/**
 * archivesAddSupport (toggles): data.id = the support id, data.evaluation_id = the post.
 */
public class SupportArchivesResponse extends BaseResponse {
    /**
     * Null until set, so callers check it before reading id or evaluation_id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String evaluation_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEvaluation_id() {
            return evaluation_id;
        }

        public void setEvaluation_id(String evaluation_id) {
            this.evaluation_id = evaluation_id;
        }
    }
}

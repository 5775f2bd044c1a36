/*
 * Extends BaseResponse with one nested data object that holds an int id.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

/**
 * archivesAddComment: data.id = the new comment id.
 */
public class AddCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * CommentsBean.id is a String, so storing this value there needs String.valueOf. If data
         * was never set, getData() returns null.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

/*
 * Carries a song's comments: getData gives the reply count and the comment list, each readable and
 * replaceable through setters.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MusicCommentBean;
import java.util.List;

public class GetMusicCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * reply_num is an int, so it reads as 0 when never assigned, whereas comment_list stays
         * null in that case.
         */
        private int reply_num;
        private List<MusicCommentBean> comment_list;

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public List<MusicCommentBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<MusicCommentBean> comment_list) {
            this.comment_list = comment_list;
        }
    }
}

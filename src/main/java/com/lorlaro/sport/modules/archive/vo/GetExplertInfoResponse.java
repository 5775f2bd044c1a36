/*
 * Carries the getExpertInfo reply: a BaseResponse wrapping a DataBean with an expert's profile
 * text, head image, shop name, tag string and two counters. All members are plain fields with
 * getters and setters, and no parsing or checking happens here.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

/**
 * getExpertInfo: tags is comma separated.
 */
public class GetExplertInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String head_img;
        private String shop_name;
        private String introduce;
        /**
         * Kept as one comma-separated string, so a caller that shows tags one by one must split it
         * on commas. Check it for null first.
         */
        private String tags;
        /**
         * answer_num and like_num are primitive ints, so a count the reply leaves out reads as 0
         * rather than null.
         */
        private int answer_num;
        private int like_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }
}

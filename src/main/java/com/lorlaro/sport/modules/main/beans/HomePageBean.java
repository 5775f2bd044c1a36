/*
 * Extends BaseBean with a url and six int counters, and groups two static nested, serializable
 * holders for activity and article items, each with private fields behind getters and setters.
 * Being static, the nested classes are built on their own, without any HomePageBean instance.
 */
package com.lorlaro.sport.modules.main.beans;

import com.lorlaro.sport.base.BaseBean;
import java.io.Serializable;

public class HomePageBean extends BaseBean {

    /**
     * url is the only reference field at this level and is null until set.
     */
    public String url;
    /**
     * Each counter is a primitive int, so a missing value reads as 0 rather than null.
     */
    public int done_homework_num;
    public int err_question_num;
    public int favorite_question_num;
    public int practice_num;
    public int exam_num;
    public int review_num;

    /**
     * stime and etime are kept as raw strings and are not parsed here; hot_num is an int that
     * defaults to 0.
     */
    public static class ActivityingListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String img_url;
        private String stime;
        private String etime;
        private int hot_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public int getHot_num() {
            return hot_num;
        }

        public void setHot_num(int hot_num) {
            this.hot_num = hot_num;
        }

    }

    /**
     * Unlike BaikeListBean, whose view_num is a string, view_num and support_num here are ints, so
     * they can be summed or compared without parsing.
     */
    public static class KnowledgeArticleBean implements Serializable {
        private String id;
        private String title;
        private String image;
        private int view_num;
        private int support_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public int getSupport_num() {
            return support_num;
        }

        public void setSupport_num(int support_num) {
            this.support_num = support_num;
        }

    }
}

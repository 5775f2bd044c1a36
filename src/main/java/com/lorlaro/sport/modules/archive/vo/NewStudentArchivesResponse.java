/*
 * Holds the data of a student archive response: a BaseResponse subclass whose single data field
 * wraps a DataBean. The DataBean carries the student, a time value, zone items, new comments and
 * supports, deleted and unapproved items, deleted comments, and activity data. All state sits in
 * plain fields reached through getters and setters, with no logic or validation anywhere.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.health.bean.FriendInfoBean;

import java.util.List;

public class NewStudentArchivesResponse extends BaseResponse {

    /**
     * Null until setData runs; getData returns this same DataBean instance, so any change made
     * through it is seen by every holder.
     */
    private DataBean data;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Each List field starts null and stays null until its setter runs. Getters hand back the
     * stored list itself, so callers must null-check, and any change to a returned list alters
     * this bean.
     */
    public static class DataBean {

        /**
         * Public and without an accessor, unlike the other fields, so it is read and written
         * directly.
         */
        public FriendInfoBean student_main;
        /**
         * Stays 0 when never set.
         */
        private int time;
        private List<ZoneBean> list;
        private List<CommentsBean> new_comment;
        private List<ZoneSupportBean> new_support;

        /**
         * new_delete and new_unapprove hold ZoneBean like list, while new_comment_delete holds
         * CommentsBean like new_comment.
         */
        private List<ZoneBean> new_delete;
        private List<ZoneBean> new_unapprove;
        private List<CommentsBean> new_comment_delete;


        /**
         * A String, while time is an int, so the two cannot be compared without parsing.
         */
        private String activity_time ;
        private List<ZoneBean> activity_list ;
        private List<String> expired_activity_ids; //过期活动ID

        public List<String> getExpired_activity_ids() {
            return expired_activity_ids;
        }

        public void setExpired_activity_ids(List<String> expired_activity_ids) {
            this.expired_activity_ids = expired_activity_ids;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public List<ZoneBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ZoneBean> activity_list) {
            this.activity_list = activity_list;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public List<ZoneBean> getList() {
            return list;
        }

        public void setList(List<ZoneBean> list) {
            this.list = list;
        }

        public List<CommentsBean> getNew_comment() {
            return new_comment;
        }

        public void setNew_comment(List<CommentsBean> new_comment) {
            this.new_comment = new_comment;
        }

        public List<ZoneSupportBean> getNew_support() {
            return new_support;
        }

        public void setNew_support(List<ZoneSupportBean> new_support) {
            this.new_support = new_support;
        }

        public List<ZoneBean> getNew_delete() {
            return new_delete;
        }

        public void setNew_delete(List<ZoneBean> new_delete) {
            this.new_delete = new_delete;
        }

        public List<ZoneBean> getNew_unapprove() {
            return new_unapprove;
        }

        public void setNew_unapprove(List<ZoneBean> new_unapprove) {
            this.new_unapprove = new_unapprove;
        }

        public List<CommentsBean> getNew_comment_delete() {
            return new_comment_delete;
        }

        public void setNew_comment_delete(List<CommentsBean> new_comment_delete) {
            this.new_comment_delete = new_comment_delete;
        }
    }
}

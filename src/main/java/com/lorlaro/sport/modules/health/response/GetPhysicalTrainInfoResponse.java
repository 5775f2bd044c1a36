/*
 * Carries the detail of one training plan in three parts, all reached through getData. InfoBean
 * holds the plan's own text fields, video_list groups its videos into named courses, and
 * train_other_student_arr lists other trainees as PhysicalStuHeadBean. Each level has getters and
 * setters, so any part can be read or replaced. Every InfoBean field is a String, the
 * numeric-looking train_num and the flag is_end included.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import java.io.Serializable;
import java.util.List;

/**
 * getHealthTrainPlanInfo: the plan (info), its courses with their videos, and other students training it.
 */
public class GetPhysicalTrainInfoResponse extends BaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private InfoBean info;
        /**
         * Two levels of lists: each VideoListBean is one named course, and its video list holds
         * the PhysicalTranVideoBean items, so walking every video needs a loop inside a loop.
         */
        private List<VideoListBean> video_list;
        private List<PhysicalStuHeadBean> train_other_student_arr;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<VideoListBean> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<VideoListBean> video_list) {
            this.video_list = video_list;
        }

        public List<PhysicalStuHeadBean> getTrain_other_student_arr() {
            return train_other_student_arr;
        }

        public void setTrain_other_student_arr(List<PhysicalStuHeadBean> train_other_student_arr) {
            this.train_other_student_arr = train_other_student_arr;
        }

        /**
         * is_end 1: the student has finished the plan once (may comment).
         */
        public static class InfoBean implements Serializable {
            /**
             * id is a String like the other fields, so passing it to calls that want a number
             * needs a conversion.
             */
            private String id;
            private String name;
            private String title;
            private String cover;
            private String content;
            /**
             * Kept as text, so counting or comparing needs parsing; Integer.parseInt throws
             * NumberFormatException on a non-numeric value.
             */
            private String train_num;
            /**
             * A String, so the finished check is a string comparison such as "1".equals(is_end),
             * which gives false for null without throwing.
             */
            private String is_end;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTrain_num() {
                return train_num;
            }

            public void setTrain_num(String train_num) {
                this.train_num = train_num;
            }

            public String getIs_end() {
                return is_end;
            }

            public void setIs_end(String is_end) {
                this.is_end = is_end;
            }
        }

        public static class VideoListBean implements Serializable {
            private String name;
            /**
             * Holds this course's videos; it is null when never assigned, regardless of name.
             */
            private List<PhysicalTranVideoBean> video;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<PhysicalTranVideoBean> getVideo() {
                return video;
            }

            public void setVideo(List<PhysicalTranVideoBean> video) {
                this.video = video;
            }
        }
    }
}

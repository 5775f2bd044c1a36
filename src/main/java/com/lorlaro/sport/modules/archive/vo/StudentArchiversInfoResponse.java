/*
 * Models the getStudentArchives2 reply: growth records since data.time, plus the ids of removed
 * records grouped by rt_type. ListBean is one flat class for every record kind, so which fields
 * carry values depends on the reply. Fields it omits keep Java defaults: null for objects, 0 for
 * ints and 0.0 for accuracy. The classes only store values and do no merging of additions with
 * removals.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getStudentArchives2: growth records since data.time; new_delete = record ids removed, by rt_type.
 */
public class StudentArchiversInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Per the class comment, list holds records since this time. It is a string with no format
         * check.
         */
        private String time;
        private List<ListBean> list;
        /**
         * Maps an rt_type, written as a string key, to the ids removed for it. For example, an
         * entry "3" -> ["17","20"] would mean records 17 and 20 of rt_type 3 are gone.
         * ListBean.rt_type is an int, so matching a record to its key needs String.valueOf or
         * Integer.parseInt.
         */
        private Map<String, ArrayList<String>> new_delete;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Map<String, ArrayList<String>> getNew_delete() {
            return new_delete;
        }

        public void setNew_delete(Map<String, ArrayList<String>> new_delete) {
            this.new_delete = new_delete;
        }

        /**
         * One archive record of any kind; rt_type tells the kind. Fields from other kinds keep
         * their defaults, so a 0 or null can mean either "not this kind" or a real empty value.
         */
        public static class ListBean {
            /**
             * A string, like the ids in new_delete, so a removal can be matched to a record with
             * equals.
             */
            private String id;
            /**
             * An int, while the keys of new_delete are strings, so the two need a conversion
             * before they can be compared.
             */
            private int rt_type;
            private String create_time;
            private String stype;
            private int type;
            private String tag_name;
            private String class_time;
            private String video;
            private String contents;
            private int state;
            private String teacher_name;
            private String course;
            /**
             * score is a string while total_score and homework_total_score are ints, so a ratio
             * needs score parsed first. For example, score "45" over total_score 50 gives 0.9. A
             * total of 0, which is also the value when absent, must be guarded before dividing.
             */
            private String score;
            private int total_score;
            private String exam_type;
            private String exam_name;
            private String name;
            private int homework_total_score;
            /**
             * A double that is 0.0 when absent. Whether it is a fraction or a percentage isn't
             * fixed here.
             */
            private double accuracy;
            private String level;
            /**
             * A count held as a string, so it must be parsed before any arithmetic.
             */
            private String review_question_num;
            private String title;
            private int activity_id;
            private String admin_id;
            /**
             * Image list of the record. It is null when absent, so check it before iterating.
             */
            private List<String> img_arr;
            /**
             * Values are boxed Integers, so unboxing the null that a missing key returns into an
             * int throws NullPointerException. Use getOrDefault or check for null first.
             */
            private Map<String, Integer> question_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getRt_type() {
                return rt_type;
            }

            public void setRt_type(int rt_type) {
                this.rt_type = rt_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStype() {
                return stype;
            }

            public void setStype(String stype) {
                this.stype = stype;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getClass_time() {
                return class_time;
            }

            public void setClass_time(String class_time) {
                this.class_time = class_time;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getCourse() {
                return course;
            }

            public void setCourse(String course) {
                this.course = course;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getTotal_score() {
                return total_score;
            }

            public void setTotal_score(int total_score) {
                this.total_score = total_score;
            }

            public String getExam_type() {
                return exam_type;
            }

            public void setExam_type(String exam_type) {
                this.exam_type = exam_type;
            }

            public String getExam_name() {
                return exam_name;
            }

            public void setExam_name(String exam_name) {
                this.exam_name = exam_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getHomework_total_score() {
                return homework_total_score;
            }

            public void setHomework_total_score(int homework_total_score) {
                this.homework_total_score = homework_total_score;
            }

            public double getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(double accuracy) {
                this.accuracy = accuracy;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getReview_question_num() {
                return review_question_num;
            }

            public void setReview_question_num(String review_question_num) {
                this.review_question_num = review_question_num;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(String admin_id) {
                this.admin_id = admin_id;
            }

            public List<String> getImg_arr() {
                return img_arr;
            }

            public void setImg_arr(List<String> img_arr) {
                this.img_arr = img_arr;
            }

            public Map<String, Integer> getQuestion_num() {
                return question_num;
            }

            public void setQuestion_num(Map<String, Integer> question_num) {
                this.question_num = question_num;
            }
        }
    }
}

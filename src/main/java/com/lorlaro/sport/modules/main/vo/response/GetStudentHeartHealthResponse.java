/*
 * Extends BaseResponse with one data holder describing a set of questions: ids, titles and
 * category names, the QuestionsBean list, a list of HHWenjuanBean entries, and grade and student
 * count fields. All fields are private with plain getters and setters and no defaults, so
 * reference fields read null when unset while record_id reads 0.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HHWenjuanBean;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import java.io.Serializable;
import java.util.List;

public class GetStudentHeartHealthResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * record_id is an int here, unlike the string record_id in SportRecordBean and
         * HealthCourseBean; wenjuan_id is a string, matching QuestionsBean.wenjuan_id.
         */
        private int record_id;
        private String wenjuan_id;
        private String title;
        private String subtitle;
        /**
         * Category appears twice, cate_name as one string and cate_name_arr as a list of strings;
         * nothing here keeps them in step.
         */
        private String cate_name;
        private List<String> cate_name_arr;
        private String request;
        /**
         * mode is a string, while QuestionsBean.mode is an int, so copying it across needs a
         * parse.
         */
        private String mode;
        /**
         * The list is stored by reference: setQuestions replaces it and getQuestions hands back
         * that same object, so changes through either are shared.
         */
        private List<QuestionsBean> questions;
        private List<HHWenjuanBean> wenjuan_list;
        /**
         * Grade likewise has a single string grade_str and a list grade.
         */
        private String grade_str;
        private List<String> grade;
        /**
         * total_student is a string, so counts need parsing.
         */
        private String total_student;
        private String introduction;

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getWenjuan_id() {
            return wenjuan_id;
        }

        public void setWenjuan_id(String wenjuan_id) {
            this.wenjuan_id = wenjuan_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public List<String> getCate_name_arr() {
            return cate_name_arr;
        }

        public void setCate_name_arr(List<String> cate_name_arr) {
            this.cate_name_arr = cate_name_arr;
        }

        public String getRequest() {
            return request;
        }

        public void setRequest(String request) {
            this.request = request;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public List<HHWenjuanBean> getWenjuan_list() {
            return wenjuan_list;
        }

        public void setWenjuan_list(List<HHWenjuanBean> wenjuan_list) {
            this.wenjuan_list = wenjuan_list;
        }

        public String getGrade_str() {
            return grade_str;
        }

        public void setGrade_str(String grade_str) {
            this.grade_str = grade_str;
        }

        public List<String> getGrade() {
            return grade;
        }

        public void setGrade(List<String> grade) {
            this.grade = grade;
        }

        public String getTotal_student() {
            return total_student;
        }

        public void setTotal_student(String total_student) {
            this.total_student = total_student;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

    }
}

/*
 * Holds a questionnaire run as started by the server: the record id to answer under, timing and
 * visibility flags, and the questionnaire content. The content comes in up to four shapes: a first
 * questionnaire, a list of sub-questionnaires, plain questions and home-school questions. Callers
 * pick between them by reading wenjuan_info and checking which lists are present. Every class is
 * Serializable. Only some fields have setters, so record_id, answer_time, is_see, is_home_school,
 * wenjuan_info and questions can be changed after decoding while the rest are read-only.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HHWenjuanBean;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;

import java.io.Serializable;
import java.util.List;

/**
 * HEART_START (and getStudentHomeSchoolQuestionInfo): a started questionnaire run. Mode 1 carries
 * the questions, mode 2 (evaluation) a list of sub-questionnaires; a leading "first" questionnaire
 * may come before either.
 */
public class StartHeartResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * record_id names the run and app_wenjuan_id the questionnaire. Both are ints and read as
         * 0 when never set, so a 0 cannot be told apart from a missing value.
         */
        private int record_id;
        private int app_wenjuan_id;
        private int answer_time;
        private int is_see;
        private int is_home_school;
        private WenjuanInfoBean wenjuan_info;
        private FirstWenjuanBean first_wenjuan;
        /**
         * None of these lists has a default, so any of them may be null when the run's shape does
         * not use it. Check each one before iterating.
         */
        private List<HHWenjuanBean> wenjuan_list;
        private List<QuestionsBean> questions;
        private List<QuestionsBean> home_school_questions;

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public int getApp_wenjuan_id() {
            return app_wenjuan_id;
        }

        public int getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(int answer_time) {
            this.answer_time = answer_time;
        }

        public int getIs_see() {
            return is_see;
        }

        public void setIs_see(int is_see) {
            this.is_see = is_see;
        }

        public int getIs_home_school() {
            return is_home_school;
        }

        public void setIs_home_school(int is_home_school) {
            this.is_home_school = is_home_school;
        }

        public WenjuanInfoBean getWenjuan_info() {
            return wenjuan_info;
        }

        public void setWenjuan_info(WenjuanInfoBean wenjuan_info) {
            this.wenjuan_info = wenjuan_info;
        }

        public FirstWenjuanBean getFirst_wenjuan() {
            return first_wenjuan;
        }

        public List<HHWenjuanBean> getWenjuan_list() {
            return wenjuan_list;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public List<QuestionsBean> getHome_school_questions() {
            return home_school_questions;
        }

        public static class WenjuanInfoBean implements Serializable {
            private String id;
            /**
             * mode is a String, so compare it as text, for example "2".equals(mode), not as a
             * number.
             */
            private String mode;
            private String remark;
            private String daoyu;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getRemark() {
                return remark;
            }

            public String getDaoyu() {
                return daoyu;
            }
        }

        /**
         * Groups the leading questionnaire's id and remark with its own questions. Those questions
         * are kept in a list separate from questions and wenjuan_list.
         */
        public static class FirstWenjuanBean implements Serializable {
            private FirstInfoBean first_info;
            private List<QuestionsBean> first_questions;

            public FirstInfoBean getFirst_info() {
                return first_info;
            }

            public List<QuestionsBean> getFirst_questions() {
                return first_questions;
            }

            public static class FirstInfoBean implements Serializable {
                private String id;
                private String remark;

                public String getId() {
                    return id;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}

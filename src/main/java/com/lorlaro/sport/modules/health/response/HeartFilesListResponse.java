/*
 * Holds one page of a student's mental-health questionnaire records, along with the page's count,
 * its page size and the student's education stage. Each record carries its own stage, its open and
 * close times, and the flags that callers read to decide whether it can be answered or its report
 * opened. Every class here is Serializable, so a DataBean or a single record can be put into an
 * Intent or Bundle. The fields have getters only.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * heartFilesList: the student's mental-health questionnaire records (one page) and current stage.
 */
public class HeartFilesListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * cnt and pagesize are kept as sent. No page count or end-of-list test is derived in this
         * class.
         */
        private int cnt;
        private int pagesize;
        /**
         * This is the stage for the page as a whole. Each record below also carries its own stage
         * and is_current_edu, so a record's stage can differ from this one.
         */
        private int student_edu_stage;
        private String student_edu_stage_name;
        private List<ListBean> list;

        public int getCnt() {
            return cnt;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getStudent_edu_stage() {
            return student_edu_stage;
        }

        public String getStudent_edu_stage_name() {
            return student_edu_stage_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One record. state 2 = finished; is_see 0 = the report may be viewed; answer_type says
         * when answering is open (1/4 open, 0/2 outside the answering time).
         */
        public static class ListBean implements Serializable {
            /**
             * The record id is a String while school_id is an int, so compare ids with equals, not
             * ==.
             */
            private String id;
            private String name;
            private String info;
            private int school_id;
            private int state;
            private int is_see;
            private int answer_type;
            private int is_home_school;
            /**
             * Times are strings exactly as sent. No date parsing or time-zone handling is done
             * here.
             */
            private String create_time;
            private String use_time;
            private String study_year;
            private String start_time;
            private String end_time;
            private int student_edu_stage;
            private String student_edu_stage_name;
            private int is_current_edu;
            /**
             * Category names for the record, as a list of strings. The field has no default, so
             * the getter may return null when the reply carries none.
             */
            private List<String> cate_arr;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }

            public int getSchool_id() {
                return school_id;
            }

            public int getState() {
                return state;
            }

            public int getIs_see() {
                return is_see;
            }

            public int getAnswer_type() {
                return answer_type;
            }

            public int getIs_home_school() {
                return is_home_school;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUse_time() {
                return use_time;
            }

            public String getStudy_year() {
                return study_year;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getStudent_edu_stage() {
                return student_edu_stage;
            }

            public String getStudent_edu_stage_name() {
                return student_edu_stage_name;
            }

            public int getIs_current_edu() {
                return is_current_edu;
            }

            public List<String> getCate_arr() {
                return cate_arr;
            }
        }
    }
}

/*
 * data is a list of exam records. Each record carries both id and record_id, a year, start and end
 * times as strings, and its school stage as both a code and a name. Every level is Serializable,
 * so a chosen record can be passed on whole.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * getStudentHealthProjectList: the student's exam records, each with its school stage.
 */
public class GetHealthListResponse extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * id and record_id are separate fields, so code that opens a record must pick the one its
         * request expects.
         */
        private String record_id;
        private String name;
        private String year;
        private String start_time;
        private String end_time;
        /**
         * student_edu_stage and is_current_edu are ints that read 0 when not sent. is_current_edu
         * is a number rather than a boolean, so callers compare it with a value.
         */
        private int student_edu_stage;
        /**
         * The stage name comes ready from the server; nothing here maps the code to it.
         */
        private String student_edu_stage_name;
        private int is_current_edu;

        public String getId() {
            return id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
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
    }
}

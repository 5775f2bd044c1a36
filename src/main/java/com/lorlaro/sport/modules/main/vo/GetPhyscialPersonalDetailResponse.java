/*
 * Extends BaseResponse with one data holder that groups four parts: a list of HealthRecordBean in
 * select_record, one SportRecordBean in student_record, a list of ResultListBean rows in
 * result_list, and a list of PhyscialJianyiBean in advice_list. Every part is a plain field with a
 * getter and setter and no default, so any part absent from a response reads as null.
 */
package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthRecordBean;
import com.lorlaro.sport.modules.main.beans.PhyscialJianyiBean;
import com.lorlaro.sport.modules.main.beans.SportRecordBean;
import java.io.Serializable;
import java.util.List;

public class GetPhyscialPersonalDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer response instance.
     */
    public static class DataBean implements Serializable {
        private List<HealthRecordBean> select_record;
        /**
         * student_record is a single object, not a list, unlike the other three parts.
         */
        private SportRecordBean student_record;
        private List<ResultListBean> result_list;
        private List<PhyscialJianyiBean> advice_list;

        public List<HealthRecordBean> getSelect_record() {
            return select_record;
        }

        public void setSelect_record(List<HealthRecordBean> select_record) {
            this.select_record = select_record;
        }

        public SportRecordBean getStudent_record() {
            return student_record;
        }

        public void setStudent_record(SportRecordBean student_record) {
            this.student_record = student_record;
        }

        public List<ResultListBean> getResult_list() {
            return result_list;
        }

        public void setResult_list(List<ResultListBean> result_list) {
            this.result_list = result_list;
        }

        public List<PhyscialJianyiBean> getAdvice_list() {
            return advice_list;
        }

        public void setAdvice_list(List<PhyscialJianyiBean> advice_list) {
            this.advice_list = advice_list;
        }

        /**
         * Each row keeps project_name, score, init_result, create_time, unit and color all as
         * strings; score and init_result are not parsed here, so numeric use needs conversion
         * first, and unit is a separate string from the values.
         */
        public static class ResultListBean implements Serializable {
            private String project_name;
            private String score;
            private String init_result;
            private String create_time;
            private String unit;
            /**
             * color is stored exactly as received and not validated here.
             */
            private String color;

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getInit_result() {
                return init_result;
            }

            public void setInit_result(String init_result) {
                this.init_result = init_result;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

        }

    }
}

/*
 * Carries one health course's details two data layers deep: the response's data is a DataBeanX,
 * whose own data is the DataBean holding name, study_year, grade_name, semester_name and content.
 * A reader goes getData().getData() and must null-check each step, since no field is set at
 * construction. Every class in the chain implements Serializable, so the whole object can be
 * written with Java serialization.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class HealthCourseInfoResponse extends BaseResponse implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle layer that wraps DataBean and adds nothing else; its inner data can be null even when
     * this object is not.
     */
    public static class DataBeanX implements Serializable {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String name;
            /**
             * study_year and the other text fields are kept as plain strings; no parsing or format
             * check happens here.
             */
            private String study_year;
            private String grade_name;
            private String semester_name;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStudy_year() {
                return study_year;
            }

            public void setStudy_year(String study_year) {
                this.study_year = study_year;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public String getSemester_name() {
                return semester_name;
            }

            public void setSemester_name(String semester_name) {
                this.semester_name = semester_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

        }

    }
}

/*
 * data holds num_arr, file_url, the record header, the project list and unnormal_data, which
 * reuses GetHealthAdviseResponse.CateBean. num_arr is a public field with no getter, so callers
 * read it directly. The other fields have getters only and no setters.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.NumArrBean;

import java.io.Serializable;
import java.util.List;

/**
 * getStudentHealthProjectInfo: the latest (or chosen) exam record, its projects and abnormal advice.
 * Passed on in bundles, so every part is Serializable.
 */
public class GetHealthInfoResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Writing this object to a Bundle fails unless NumArrBean is Serializable as well.
         */
        public NumArrBean num_arr;
        private String file_url;
        private RecordBean record;
        private List<ProjectListBean> project_list;
        /**
         * This shares its type with GetHealthAdviseResponse's data, so an advice screen can take
         * this list as it is.
         */
        private List<GetHealthAdviseResponse.CateBean> unnormal_data;

        public String getFile_url() {
            return file_url;
        }

        public RecordBean getRecord() {
            return record;
        }

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public List<GetHealthAdviseResponse.CateBean> getUnnormal_data() {
            return unnormal_data;
        }

        public static class RecordBean implements Serializable {
            /**
             * record_id is text here but an int in GetHealthResultNewResponse.RecordBean, so
             * passing it between the two needs a conversion, for example "12" to 12.
             */
            private String record_id;
            private String name;
            private String year;
            private String start_time;
            private String end_time;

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
        }

        public static class ProjectListBean implements Serializable {
            private String project_id;
            private String name;
            /**
             * This reads 0 when absent; the same-named field in GetHealthRecordResultInfoResponse
             * is a String.
             */
            private int analysis_result;

            public String getProject_id() {
                return project_id;
            }

            public String getName() {
                return name;
            }

            public int getAnalysis_result() {
                return analysis_result;
            }
        }
    }
}

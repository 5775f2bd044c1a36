/*
 * Reads data as a record_info header plus a category list. The list reuses
 * GetHealthRecordResultInfoResponse.CateBean, so both replies share the category, project and
 * reading classes, and a change to those classes affects both.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.util.List;

/**
 * getStudentHealthRecordCateInfo: one record's header and its results by category.
 */
public class CateRecordResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * None of these classes is Serializable, so unlike GetHealthInfoResponse this reply cannot
         * be put whole into a Bundle.
         */
        private RecordInfoBean record_info;
        private List<GetHealthRecordResultInfoResponse.CateBean> list;

        public RecordInfoBean getRecord_info() {
            return record_info;
        }

        public List<GetHealthRecordResultInfoResponse.CateBean> getList() {
            return list;
        }

        public static class RecordInfoBean {
            private String name;
            private String study_year;
            /**
             * study_year and both times stay the server's strings; nothing here parses or formats
             * them.
             */
            private String start_time;
            private String end_time;

            public String getName() {
                return name;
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
        }
    }
}

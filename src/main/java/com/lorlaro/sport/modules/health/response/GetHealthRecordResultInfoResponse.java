/*
 * Three levels: CateBean with cate_id and name, ProjectBean with project_name, and ListBean with
 * one reading, its analysis and its normal range. None of them is Serializable, so unlike
 * GetHealthAdviseResponse these cannot be put in a Bundle. CateRecordResponse's list uses the same
 * CateBean, so changes here reach both replies.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.NormalData;
import com.lorlaro.sport.modules.health.bean.NormalMinMax;

import java.util.List;

/**
 * getStudentHealthRecordInfo: exam results grouped by category, then project, then readings.
 * CateBean is also the list type of CateRecordResponse.
 */
public class GetHealthRecordResultInfoResponse extends BaseResponse {

    /**
     * data is the top-level list of categories, or null when absent.
     */
    private List<CateBean> data;

    public List<CateBean> getData() {
        return data;
    }

    public static class CateBean {
        private int cate_id;
        private String cate_name;
        private List<ProjectBean> list;

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public List<ProjectBean> getList() {
            return list;
        }

        public static class ProjectBean {
            private String project_name;
            private List<ListBean> list;

            public String getProject_name() {
                return project_name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * analysis_result is text here but an int in
                 * GetHealthInfoResponse.ProjectListBean.
                 */
                private String analysis_result;
                private String analysis_desc;
                private String unit;
                /**
                 * The value and its unit are kept apart, for example "98" with "mmHg".
                 */
                private String init_result;
                /**
                 * The normal range comes in two forms, a NormalData list and one NormalMinMax, and
                 * either may be null, so a caller drawing a range must check both.
                 */
                private List<NormalData> normal_data;
                private NormalMinMax normal_min_max;

                public String getAnalysis_result() {
                    return analysis_result;
                }

                public String getAnalysis_desc() {
                    return analysis_desc;
                }

                public String getUnit() {
                    return unit;
                }

                public String getInit_result() {
                    return init_result;
                }

                public List<NormalData> getNormal_data() {
                    return normal_data;
                }

                public NormalMinMax getNormal_min_max() {
                    return normal_min_max;
                }
            }
        }
    }
}

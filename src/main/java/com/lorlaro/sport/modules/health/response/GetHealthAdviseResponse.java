/*
 * Three nested levels: a category holds projects, and a project holds advice rows. Every level
 * must be Serializable, because GetHealthInfoResponse.DataBean holds CateBean inside a
 * Serializable object, and writing it out would fail on any non-Serializable part.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * getStudentHealthUnnormalAdvice: abnormal results grouped by category, then project, then advice rows.
 * CateBean is also the type of GetHealthInfoResponse.DataBean.unnormal_data.
 */
public class GetHealthAdviseResponse extends BaseResponse implements Serializable {

    /**
     * data is the list itself, not an object around it, so getData() returns the categories
     * directly, or null when absent.
     */
    private List<CateBean> data;

    public List<CateBean> getData() {
        return data;
    }

    public static class CateBean implements Serializable {
        private String cate_name;
        /**
         * shop_id and shop_type are ints and read 0 when the reply leaves them out.
         */
        private int shop_id;
        private int shop_type;
        /**
         * Both levels name their child list list, so only the types tell them apart: CateBean.list
         * holds ProjectBean, and ProjectBean.list holds AdviseBean.
         */
        private List<ProjectBean> list;

        public String getCate_name() {
            return cate_name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getShop_type() {
            return shop_type;
        }

        public List<ProjectBean> getList() {
            return list;
        }

        public static class ProjectBean implements Serializable {
            private String project_name;
            private List<AdviseBean> list;

            public String getProject_name() {
                return project_name;
            }

            public List<AdviseBean> getList() {
                return list;
            }

            public static class AdviseBean implements Serializable {
                private String attr_name;
                /**
                 * The reading and its unit are separate strings, so showing 120 cm means joining
                 * "120" and "cm" in the caller.
                 */
                private String init_result;
                private String unit;
                private String analysis_desc;
                private String advice;
                /**
                 * advice and advice2 are independent fields; either may be null without the other
                 * being null.
                 */
                private String advice2;

                public String getAttr_name() {
                    return attr_name;
                }

                public String getInit_result() {
                    return init_result;
                }

                public String getUnit() {
                    return unit;
                }

                public String getAnalysis_desc() {
                    return analysis_desc;
                }

                public String getAdvice() {
                    return advice;
                }

                public String getAdvice2() {
                    return advice2;
                }
            }
        }
    }
}

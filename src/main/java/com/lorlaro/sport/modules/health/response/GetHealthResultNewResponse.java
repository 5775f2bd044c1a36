/*
 * data has four parts: the record header, unnormal_data focus items, health_data with one entry
 * per department, and student_project_result_error_record as an int. health_data nests three
 * levels deep: HealthDataBean, then ListBeanX, then ListBean, then
 * HealthResultChildCateRemoteBean. Each level keeps its children in a field named list. Every
 * class is Serializable so the reply can be passed whole in a Bundle, which also requires
 * HealthResultChildCateRemoteBean to be Serializable.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HealthResultChildCateRemoteBean;

import java.io.Serializable;
import java.util.List;

/**
 * getStudentHealthRecordDetail: one exam record with its focus items and results per department.
 */
public class GetHealthResultNewResponse extends BaseResponse implements Serializable {

    /**
     * Null when the reply has no data; the getters below return null, or 0 for ints, when a field
     * was not sent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private RecordBean record;
        private List<UnnormalDataBean> unnormal_data;
        private List<HealthDataBean> health_data;
        /**
         * Kept as an int, so it reads 0 when the reply leaves it out.
         */
        private int student_project_result_error_record;

        public RecordBean getRecord() {
            return record;
        }

        public List<UnnormalDataBean> getUnnormal_data() {
            return unnormal_data;
        }

        public List<HealthDataBean> getHealth_data() {
            return health_data;
        }

        public int getStudent_project_result_error_record() {
            return student_project_result_error_record;
        }

        public static class RecordBean implements Serializable {
            /**
             * An int here but a String in HealthDataBean and in the record beans of the other
             * replies, so comparing them needs a conversion, for example 12 against "12".
             */
            private int record_id;
            private String record_name;
            private String jigou;
            /**
             * The field and its getter share the spelling ceeate_time. Like jigou and study_year,
             * it stays text as received.
             */
            private String ceeate_time;
            /**
             * This reads 0 when absent.
             */
            private int analysis_status;
            private String study_year;

            public int getRecord_id() {
                return record_id;
            }

            public String getRecord_name() {
                return record_name;
            }

            public String getJigou() {
                return jigou;
            }

            public String getCeeate_time() {
                return ceeate_time;
            }

            public int getAnalysis_status() {
                return analysis_status;
            }

            public String getStudy_year() {
                return study_year;
            }
        }

        public static class UnnormalDataBean implements Serializable {
            private String name;
            /**
             * A list of plain strings, one per focus item, unlike the bean lists elsewhere in this
             * reply.
             */
            private List<String> list;
            private String tips;

            public String getName() {
                return name;
            }

            public List<String> getList() {
                return list;
            }

            public String getTips() {
                return tips;
            }
        }

        public static class HealthDataBean implements Serializable {
            private String name;
            /**
             * name and abbreviation come again, with the same names, at the ListBeanX level below.
             */
            private String abbreviation;
            /**
             * Text at this level, while RecordBean.record_id is an int.
             */
            private String record_id;
            /**
             * Taken as sent, not counted from list, so this class does not guarantee the two
             * agree.
             */
            private int unnormal_project_num;
            private String msg;
            private List<ListBeanX> list;

            public String getName() {
                return name;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            public String getRecord_id() {
                return record_id;
            }

            public int getUnnormal_project_num() {
                return unnormal_project_num;
            }

            public String getMsg() {
                return msg;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX implements Serializable {
                private String name;
                private String abbreviation;
                private String info;
                /**
                 * content here is one String, while ListBean.content below is a list of strings.
                 */
                private String content;
                private String tips;
                /**
                 * ismatch is text and use_xy_new_normal is an int that reads 0 when absent, so
                 * callers must test them as these types.
                 */
                private String ismatch;
                private int use_xy_new_normal;
                private String analysis_result;
                /**
                 * analysis_result and analysis_val are both text, so a numeric check on
                 * analysis_val means parsing it first.
                 */
                private String analysis_val;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public String getAbbreviation() {
                    return abbreviation;
                }

                public String getInfo() {
                    return info;
                }

                public String getContent() {
                    return content;
                }

                public String getTips() {
                    return tips;
                }

                public String getIsmatch() {
                    return ismatch;
                }

                public int getUse_xy_new_normal() {
                    return use_xy_new_normal;
                }

                public String getAnalysis_result() {
                    return analysis_result;
                }

                public String getAnalysis_val() {
                    return analysis_val;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean implements Serializable {
                    /**
                     * mark_url and content are public fields with no getters, so callers read them
                     * directly.
                     */
                    public String mark_url;
                    public List<String> content;
                    private String name;
                    /**
                     * val and normal_val are separate strings; nothing here compares a reading
                     * with its normal value.
                     */
                    private String val;
                    private String normal_val;
                    private String val_desc;
                    private String other_info;
                    /**
                     * init_result and unit sit beside val, so a row can carry a reading in two
                     * forms; which one a screen shows is up to the caller.
                     */
                    private String init_result;
                    private String unit;
                    private String analysis_result;
                    /**
                     * analysis_remark, analysis_desc and info are free text, null when absent.
                     */
                    private String analysis_remark;
                    private String analysis_desc;
                    private String info;
                    /**
                     * The fourth level, again named list, is the only one typed with a bean from
                     * outside this file.
                     */
                    private List<HealthResultChildCateRemoteBean> list;

                    public String getName() {
                        return name;
                    }

                    public String getVal() {
                        return val;
                    }

                    public String getNormal_val() {
                        return normal_val;
                    }

                    public String getVal_desc() {
                        return val_desc;
                    }

                    public String getOther_info() {
                        return other_info;
                    }

                    public String getInit_result() {
                        return init_result;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public String getAnalysis_result() {
                        return analysis_result;
                    }

                    public String getAnalysis_remark() {
                        return analysis_remark;
                    }

                    public String getAnalysis_desc() {
                        return analysis_desc;
                    }

                    public String getInfo() {
                        return info;
                    }

                    public List<HealthResultChildCateRemoteBean> getList() {
                        return list;
                    }
                }
            }
        }
    }
}

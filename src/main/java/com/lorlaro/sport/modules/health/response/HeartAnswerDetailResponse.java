/*
 * Serializable three-level response: a data object with name, mode, wenjuan_id, record_id and
 * student_record_id, plus a list of WenjuanChildBean entries. Each child carries id, title,
 * result_title, score, info, xingwei_advice and remark strings and its own list of FactorListBean
 * entries, each holding factor_name, factor_info, factor_score and factor_level strings. The
 * levels nest as static classes, so each can be built without an outer instance, and every level
 * implements Serializable. All accessors are plain, so any list or string stays null until set.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HeartAnswerDetailResponse extends BaseResponse implements Serializable {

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
         * student_record_id is an int here, while HeartFilesDetailResponse holds the same name as
         * a String, so values cannot pass between the two without conversion.
         */
        private int student_record_id;
        private int record_id;
        private String mode;
        private String wenjuan_id;

        public List<WenjuanChildBean> getWenjuan_child() {
            return wenjuan_child;
        }

        public void setWenjuan_child(List<WenjuanChildBean> wenjuan_child) {
            this.wenjuan_child = wenjuan_child;
        }

        /**
         * Declared after its accessors; it is null until set, so callers iterating it must check
         * first.
         */
        private List<WenjuanChildBean> wenjuan_child;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStudent_record_id() {
            return student_record_id;
        }

        public void setStudent_record_id(int student_record_id) {
            this.student_record_id = student_record_id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getWenjuan_id() {
            return wenjuan_id;
        }

        public void setWenjuan_id(String wenjuan_id) {
            this.wenjuan_id = wenjuan_id;
        }
        /**
         * Result entry separate from the WenjuanChildBean of HeartFilesDetailResponse despite the
         * shared name; here score is a String, not an int.
         */
        public static class WenjuanChildBean implements Serializable {

            private String id;
            private String result_title;
            /**
             * Held as a String, so any numeric use needs parsing first.
             */
            private String score;
            private String info;
            private String xingwei_advice;
            private String remark;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getResult_title() {
                return result_title;
            }

            public void setResult_title(String result_title) {
                this.result_title = result_title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<FactorListBean> getFactor_list() {
                return factor_list;
            }

            public void setFactor_list(List<FactorListBean> factor_list) {
                this.factor_list = factor_list;
            }

            public String getXingwei_advice() {
                return xingwei_advice;
            }

            public void setXingwei_advice(String xingwei_advice) {
                this.xingwei_advice = xingwei_advice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }



            /**
             * Each child owns its own factor list, which is null until set.
             */
            private List<FactorListBean> factor_list;

            /**
             * Leaf entry with four strings; unlike the factor beans in HeartFilesDetailResponse it
             * has no factor_color, factor_status or wsf_id.
             */
            public static class FactorListBean implements Serializable {

                private String factor_name;
                private String factor_info;
                /**
                 * Score and level are strings, matching the factor beans of
                 * HeartFilesDetailResponse.
                 */
                private String factor_score;
                private String factor_level;

                public String getFactor_name() {
                    return factor_name;
                }

                public void setFactor_name(String factor_name) {
                    this.factor_name = factor_name;
                }

                public String getFactor_info() {
                    return factor_info;
                }

                public void setFactor_info(String factor_info) {
                    this.factor_info = factor_info;
                }

                public String getFactor_score() {
                    return factor_score;
                }

                public void setFactor_score(String factor_score) {
                    this.factor_score = factor_score;
                }

                public String getFactor_level() {
                    return factor_level;
                }

                public void setFactor_level(String factor_level) {
                    this.factor_level = factor_level;
                }
            }
        }
    }
}

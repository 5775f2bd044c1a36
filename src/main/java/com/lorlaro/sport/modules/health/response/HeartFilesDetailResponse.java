/*
 * Response whose data object describes a record: ids, title, name, mode, create_time, use_time,
 * status, is_qr_plan, info, level and score, plus two lists. student_factor holds StudentFactorB
 * entries directly on the record, while wenjuan_child holds WenjuanChildBean entries, each with
 * its own yinzi_list of YinziListBean entries. StudentFactorB and YinziListBean both carry
 * factor_name, factor_level, factor_info, factor_score, factor_color and factor_status, and
 * StudentFactorB adds wsf_id. Unlike HeartAnswerDetailResponse, none of these types implements
 * Serializable.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.util.List;

public class HeartFilesDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the record-level fields; every accessor returns or stores its field unchanged.
     */
    public static class DataBean {
        /**
         * Int fields such as record_id and use_time read as 0 when unset, while string fields read
         * as null.
         */
        private int record_id;
        private String wenjuan_id;
        private int use_time;
        /**
         * create_time is held as a String, so any date handling needs parsing by the caller.
         */
        private String create_time;

        /**
         * The title sits on the record, and each WenjuanChildBean carries its own title as well.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public List<StudentFactorB> getStudent_factor() {
            return student_factor;
        }

        public void setStudent_factor(List<StudentFactorB> student_factor) {
            this.student_factor = student_factor;
        }

        /**
         * Factor list attached to the record itself, separate from the factors nested under each
         * wenjuan_child entry.
         */
        private List<StudentFactorB> student_factor;

        private String info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Record-level int status; WenjuanChildBean carries its own status as well.
         */
        private int status;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * level and score are strings at this level, but WenjuanChildBean stores score as an int
         * next to a String total_score.
         */
        private String level;
        private String score;

        public List<WenjuanChildBean> getWenjuan_child() {
            return wenjuan_child;
        }

        public void setWenjuan_child(List<WenjuanChildBean> wenjuan_child) {
            this.wenjuan_child = wenjuan_child;
        }

        private List<WenjuanChildBean> wenjuan_child;

        public int getIs_qr_plan() {
            return is_qr_plan;
        }

        public void setIs_qr_plan(int is_qr_plan) {
            this.is_qr_plan = is_qr_plan;
        }

        /**
         * is_qr_plan is an int, so an absent value reads as 0.
         */
        private int is_qr_plan;
        /**
         * Held as a String here, while HeartAnswerDetailResponse holds student_record_id as an
         * int.
         */
        private String student_record_id;

        public String getStudent_record_id() {
            return student_record_id;
        }

        public void setStudent_record_id(String student_record_id) {
            this.student_record_id = student_record_id;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String mode;
        /**
         * mode and name are plain strings with no defaults, so they read as null when unset.
         */
        private String name;

        public String getWenjuan_id() {
            return wenjuan_id;
        }

        public void setWenjuan_id(String wenjuan_id) {
            this.wenjuan_id = wenjuan_id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getUse_time() {
            return use_time;
        }

        public void setUse_time(int use_time) {
            this.use_time = use_time;
        }

        /**
         * Child entry distinct from the same-named class in HeartAnswerDetailResponse: it has
         * level, status, total_score and a yinzi_list instead of result_title, remark and
         * factor_list.
         */
        public static class WenjuanChildBean {
            /**
             * Per-child status, separate from the record-level status above; 0 when unset.
             */
            private int status;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            private String level;
            private String info;

            private String id;
            private String title;
            /**
             * Each child's own factor entries; null until set, so iteration must check first.
             */
            private List<YinziListBean> yinzi_list;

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

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            /**
             * total_score is text while score below is an int, so the two cannot be compared
             * without converting one.
             */
            private String total_score;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            /**
             * An int, so a missing score reads as 0 and cannot be told apart from a real zero.
             */
            private int score;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public List<YinziListBean> getYinzi_list() {
                return yinzi_list;
            }

            public void setYinzi_list(List<YinziListBean> yinzi_list) {
                this.yinzi_list = yinzi_list;
            }

            /**
             * Factor entry under one child; its fields match StudentFactorB except that it lacks
             * wsf_id.
             */
            public static class YinziListBean {
                /**
                 * The only int field in the entry; 0 when unset.
                 */
                private int factor_status;

                public int getFactor_status() {
                    return factor_status;
                }

                public void setFactor_status(int factor_status) {
                    this.factor_status = factor_status;
                }

                private String factor_name;
                private String factor_level;
                private String factor_info;
                private String factor_score;
                /**
                 * Colour kept as plain text; its format is not checked here.
                 */
                private String factor_color;

                public String getFactor_name() {
                    return factor_name;
                }

                public void setFactor_name(String factor_name) {
                    this.factor_name = factor_name;
                }

                public String getFactor_level() {
                    return factor_level;
                }

                public void setFactor_level(String factor_level) {
                    this.factor_level = factor_level;
                }

                public String getFactor_info() {
                    return factor_info;
                }

                public void setFactor_info(String factor_info) {
                    this.factor_info = factor_info;
                }


                public String getFactor_color() {
                    return factor_color;
                }

                public void setFactor_color(String factor_color) {
                    this.factor_color = factor_color;
                }

                public String getFactor_score() {
                    return factor_score;
                }

                public void setFactor_score(String factor_score) {
                    this.factor_score = factor_score;
                }
            }
        }

        /**
         * Factor entry attached directly to the record; same fields as YinziListBean plus wsf_id.
         */
        public static class StudentFactorB {

            private String factor_color;
            private String factor_info;
            private String factor_level;

            public String getFactor_color() {
                return factor_color;
            }

            public void setFactor_color(String factor_color) {
                this.factor_color = factor_color;
            }

            public String getFactor_info() {
                return factor_info;
            }

            public void setFactor_info(String factor_info) {
                this.factor_info = factor_info;
            }


            public String getFactor_level() {
                return factor_level;
            }

            public void setFactor_level(String factor_level) {
                this.factor_level = factor_level;
            }

            public String getFactor_score() {
                return factor_score;
            }

            public void setFactor_score(String factor_score) {
                this.factor_score = factor_score;
            }

            public String getFactor_name() {
                return factor_name;
            }

            public void setFactor_name(String factor_name) {
                this.factor_name = factor_name;
            }

            /**
             * Declared after the accessors that use them, which Java allows, since field order
             * does not affect them.
             */
            private String factor_name;
            private String factor_score;

            public int getFactor_status() {
                return factor_status;
            }

            public void setFactor_status(int factor_status) {
                this.factor_status = factor_status;
            }

            /**
             * An int, so an absent status reads as 0.
             */
            private int factor_status;

            public String getWsf_id() {
                return wsf_id;
            }

            public void setWsf_id(String wsf_id) {
                this.wsf_id = wsf_id;
            }

            /**
             * wsf_id is the one field YinziListBean lacks, and it is a String.
             */
            private String wsf_id;


        }
    }
}

/*
 * Models the getStudentArchivesScore reply for Gson: the current semester, a score tree and a
 * record summary. Per the class comment, each part is split by subject key "1" (music) and "2"
 * (art). Those JSON keys aren't legal Java names, so @SerializedName maps them onto fields _$1 and
 * _$2, and each pair of subjects shares one element type. Under each subject, score_list gives
 * per-grade and per-semester totals with a nested category breakdown and grade bands, while
 * score_record gives per-term totals with record counts.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.google.gson.annotations.SerializedName;
import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * getStudentArchivesScore: music ("1") and art ("2") scores by grade/semester, and the record counts.
 */
public class StudentArchivesScoreResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean declares Serializable, and so do all classes nested under it, so the whole score
     * tree can travel through Java serialization. The outer response class declares no such
     * interface itself.
     */
    public static class DataBean implements java.io.Serializable {
        /**
         * An int that reads as 0 when absent. Nothing here links it to the semester values inside
         * the lists.
         */
        private int semester;
        private ScoreListBeanXX score_list;
        private ScoreRecordBeanXX score_record;

        public int getSemester() {
            return semester;
        }

        public void setSemester(int semester) {
            this.semester = semester;
        }

        public ScoreListBeanXX getScore_list() {
            return score_list;
        }

        public void setScore_list(ScoreListBeanXX score_list) {
            this.score_list = score_list;
        }

        public ScoreRecordBeanXX getScore_record() {
            return score_record;
        }

        public void setScore_record(ScoreRecordBeanXX score_record) {
            this.score_record = score_record;
        }

        /**
         * Holds both subjects' score trees, one field per JSON key.
         */
        public static class ScoreListBeanXX implements java.io.Serializable {
            /**
             * Gson reads the JSON key "1" into this field. Renaming the field is harmless, but
             * changing the annotation value breaks the mapping.
             */
            @SerializedName("1")
            private _$1Bean _$1;
            /**
             * Key "2" reuses the _$1Bean type, so both subjects must have the same shape. A field
             * added to _$1Bean appears for both.
             */
            @SerializedName("2")
            private _$1Bean _$2;

            public _$1Bean get_$1() {
                return _$1;
            }

            public void set_$1(_$1Bean _$1) {
                this._$1 = _$1;
            }

            public _$1Bean get_$2() {
                return _$2;
            }

            public void set_$2(_$1Bean _$2) {
                this._$2 = _$2;
            }

            /**
             * One subject's scores: a list of per-grade and per-semester entries, null when
             * absent.
             */
            public static class _$1Bean implements java.io.Serializable {
                private List<ScoreListBean> score_list;

                public List<ScoreListBean> getScore_list() {
                    return score_list;
                }

                public void setScore_list(List<ScoreListBean> score_list) {
                    this.score_list = score_list;
                }

                /**
                 * One grade and semester entry, with its totals, the category breakdown and the
                 * bands used to place the total.
                 */
                public static class ScoreListBean implements java.io.Serializable {
                    private int grade;
                    private int semester;
                    /**
                     * my_total_score and full_score are ints here but strings in ScoreRecordBean,
                     * so code that moves a total between the two must convert. For example, int 85
                     * becomes "85".
                     */
                    private int my_total_score;
                    private int full_score;
                    /**
                     * Top level of the category breakdown. Each DetailBean may hold children of
                     * the same type.
                     */
                    private List<DetailBean> detail;
                    /**
                     * Bands with string min and max. Placing my_total_score in a band means
                     * parsing both bounds; for example, 85 against min "80" and max "100". Whether
                     * the ends are inclusive isn't fixed here.
                     */
                    private List<GradeConfBean> grade_conf;

                    public int getGrade() {
                        return grade;
                    }

                    public void setGrade(int grade) {
                        this.grade = grade;
                    }

                    public int getSemester() {
                        return semester;
                    }

                    public void setSemester(int semester) {
                        this.semester = semester;
                    }

                    public int getMy_total_score() {
                        return my_total_score;
                    }

                    public void setMy_total_score(int my_total_score) {
                        this.my_total_score = my_total_score;
                    }

                    public int getFull_score() {
                        return full_score;
                    }

                    public void setFull_score(int full_score) {
                        this.full_score = full_score;
                    }

                    public List<DetailBean> getDetail() {
                        return detail;
                    }

                    public void setDetail(List<DetailBean> detail) {
                        this.detail = detail;
                    }

                    public List<GradeConfBean> getGrade_conf() {
                        return grade_conf;
                    }

                    public void setGrade_conf(List<GradeConfBean> grade_conf) {
                        this.grade_conf = grade_conf;
                    }

                    /**
                     * A node in the category tree. children nests to whatever depth the reply
                     * gives, so a walker should recurse and treat a null children list as a leaf.
                     */
                    public static class DetailBean implements java.io.Serializable {
                        private String cat_name;
                        /**
                         * my_score and full_score are strings at this level, unlike the int totals
                         * on ScoreListBean, so summing child scores to check a parent needs
                         * parsing.
                         */
                        private String my_score;
                        private String full_score;
                        private List<DetailBean> children;
                        /**
                         * Defaults to false when absent and can be changed through its setter
                         * after the tree is built. It is the only member here that isn't read from
                         * a score value.
                         */
                        private boolean show;

                        public String getCat_name() {
                            return cat_name;
                        }

                        public void setCat_name(String cat_name) {
                            this.cat_name = cat_name;
                        }

                        public String getMy_score() {
                            return my_score;
                        }

                        public void setMy_score(String my_score) {
                            this.my_score = my_score;
                        }

                        public String getFull_score() {
                            return full_score;
                        }

                        public void setFull_score(String full_score) {
                            this.full_score = full_score;
                        }

                        public List<DetailBean> getChildren() {
                            return children;
                        }

                        public void setChildren(List<DetailBean> children) {
                            this.children = children;
                        }

                        public boolean isShow() {
                            return show;
                        }

                        public void setShow(boolean show) {
                            this.show = show;
                        }
                    }

                    /**
                     * One score band. Both bounds are strings and may be null if the reply leaves
                     * them out.
                     */
                    public static class GradeConfBean implements java.io.Serializable {
                        private String min;
                        private String max;

                        public String getMin() {
                            return min;
                        }

                        public void setMin(String min) {
                            this.min = min;
                        }

                        public String getMax() {
                            return max;
                        }

                        public void setMax(String max) {
                            this.max = max;
                        }
                    }
                }
            }
        }

        /**
         * Uses the same "1"/"2" key mapping as ScoreListBeanXX, but with its own element type
         * _$1BeanX.
         */
        public static class ScoreRecordBeanXX implements java.io.Serializable {
            @SerializedName("1")
            private _$1BeanX _$1;
            @SerializedName("2")
            private _$1BeanX _$2;

            public _$1BeanX get_$1() {
                return _$1;
            }

            public void set_$1(_$1BeanX _$1) {
                this._$1 = _$1;
            }

            public _$1BeanX get_$2() {
                return _$2;
            }

            public void set_$2(_$1BeanX _$2) {
                this._$2 = _$2;
            }

            /**
             * One subject's record summary: a list of per-term entries, null when absent.
             */
            public static class _$1BeanX implements java.io.Serializable {
                private List<ScoreRecordBean> score_record;

                public List<ScoreRecordBean> getScore_record() {
                    return score_record;
                }

                public void setScore_record(List<ScoreRecordBean> score_record) {
                    this.score_record = score_record;
                }

                /**
                 * One term's summary for a subject. grade, semester and year are ints, so any that
                 * are absent read as 0.
                 */
                public static class ScoreRecordBean implements java.io.Serializable {
                    private int grade;
                    private int semester;
                    private int year;
                    /**
                     * A string here, unlike ScoreListBean's int my_total_score, so the two totals
                     * for the same term can't be compared without parsing.
                     */
                    private String my_total_score;
                    private String full_score;
                    /**
                     * An int count that is 0 both when there are no records and when the key is
                     * absent; the code can't tell the two apart.
                     */
                    private int record_count;

                    public int getGrade() {
                        return grade;
                    }

                    public void setGrade(int grade) {
                        this.grade = grade;
                    }

                    public int getSemester() {
                        return semester;
                    }

                    public void setSemester(int semester) {
                        this.semester = semester;
                    }

                    public int getYear() {
                        return year;
                    }

                    public void setYear(int year) {
                        this.year = year;
                    }

                    public String getMy_total_score() {
                        return my_total_score;
                    }

                    public void setMy_total_score(String my_total_score) {
                        this.my_total_score = my_total_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }

                    public void setFull_score(String full_score) {
                        this.full_score = full_score;
                    }

                    public int getRecord_count() {
                        return record_count;
                    }

                    public void setRecord_count(int record_count) {
                        this.record_count = record_count;
                    }
                }
            }
        }
    }
}

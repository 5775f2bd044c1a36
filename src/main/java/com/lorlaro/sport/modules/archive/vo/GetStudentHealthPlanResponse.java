/*
 * Carries the getStudentHealthPlanTZRecord reply: a plan target, the latest body record, the full
 * record list and two lists of rating bands. Both band lists use BmiConfBean. Per the class
 * comment, the bands are for rating records, but nothing here does the rating or links a record to
 * a band. A caller must parse the string bounds and values itself.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import java.util.List;

/**
 * getStudentHealthPlanTZRecord: the body measure records of a plan and the bands to rate them.
 */
public class GetStudentHealthPlanResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every member is null when the reply omits it. No field here gets a default list.
     */
    public static class DataBean {
        private String target;
        /**
         * The latest record, held apart from list. The code doesn't check that it also appears in
         * list.
         */
        private ListBean last_record;
        private List<ListBean> list;
        /**
         * bmi_conf and conf share one element type but are kept as separate lists, and the reply
         * fills each one on its own.
         */
        private List<BmiConfBean> bmi_conf;
        private List<BmiConfBean> conf;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public ListBean getLast_record() {
            return last_record;
        }

        public void setLast_record(ListBean last_record) {
            this.last_record = last_record;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<BmiConfBean> getBmi_conf() {
            return bmi_conf;
        }

        public void setBmi_conf(List<BmiConfBean> bmi_conf) {
            this.bmi_conf = bmi_conf;
        }

        public List<BmiConfBean> getConf() {
            return conf;
        }

        public void setConf(List<BmiConfBean> conf) {
            this.conf = conf;
        }

        public static class BmiConfBean {
            /**
             * min and max are strings, so comparing a record against a band means parsing both
             * sides, and this class doesn't say whether each end is inclusive. For example, a bmi
             * of "24.0" against a band from "18.5" to "24" falls inside only if max is taken as
             * inclusive.
             */
            private String min;
            private String max;
            private String name;
            private String status;
            /**
             * level and status are strings, compared as given when matched against a record's
             * level.
             */
            private String level;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        /**
         * One measurement record. height, weight, bmi and val are all strings, so numeric work
         * must parse them and handle null or blank values.
         */
        public static class ListBean {
            /**
             * A string timestamp with no format check. Ordering records by it as text is only
             * right if the reply uses a fixed-width format.
             */
            private String create_time;
            private String height;
            private String weight;
            private String bmi;
            private String val;
            /**
             * A string, like BmiConfBean.level. Matching a record to a band by level is an exact
             * string match.
             */
            private String level;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getBmi() {
                return bmi;
            }

            public void setBmi(String bmi) {
                this.bmi = bmi;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}

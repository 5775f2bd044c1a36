/*
 * Describes one selectable goal: a type string, a name and a DataBean. The DataBean holds shengao,
 * tizhong, a val string and a list of ConfBean bands, each with string min, max, name, status and
 * level. The public res and selected fields have no accessors and start at 0 and false.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A custom plan goal choice (type 1 BMI, 2 肺活量, 3 50m, 4 坐位体前屈) with its bands.
 */
public class PlanConfBean implements java.io.Serializable {
    private String type;
    private String name;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * res and selected are not transient, so Java serialization writes them along with the rest of
     * the bean.
     */
    public int res;
    public boolean selected;

    /**
     * DataBean and ConfBean implement Serializable themselves because serializing a PlanConfBean
     * also writes its data and each conf entry. A member object that is not Serializable would
     * make that write throw NotSerializableException.
     */
    public static class DataBean implements java.io.Serializable {
        private String shengao;
        private String tizhong;
        private String val;
        private List<ConfBean> conf;

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public List<ConfBean> getConf() {
            return conf;
        }

        public void setConf(List<ConfBean> conf) {
            this.conf = conf;
        }

        public static class ConfBean implements java.io.Serializable {
            /**
             * min and max are strings, so testing a value against a band means parsing both bounds
             * first. Compared as text, "10" is less than "9".
             */
            private String min;
            private String max;
            private String name;
            private String status;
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
    }
}

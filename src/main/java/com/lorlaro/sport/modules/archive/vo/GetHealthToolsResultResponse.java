/*
 * Holds the getHealthToolVal reply: a type flag and a list of result rows, each with a state,
 * result text, a range and a normal value. Per the class comment, type 0 marks a result that
 * cannot be added to a plan, and state 1 marks a normal reading.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import java.util.List;

/**
 * getHealthToolVal: type 0 = the result cannot be added to a plan; state 1 = normal.
 */
public class GetHealthToolsResultResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an absent flag reads as 0, which is the same as the "cannot be added to a
         * plan" value. A missing key and an explicit 0 look alike.
         */
        private int type;
        private List<InfoBean> info;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * An int that also defaults to 0 when absent, which is not the normal value 1.
             */
            private int state;
            private String rt;
            /**
             * range and normal are strings. Any numeric comparison against rt must parse them
             * first and handle null.
             */
            private String range;
            private String normal;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getRt() {
                return rt;
            }

            public void setRt(String rt) {
                this.rt = rt;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getNormal() {
                return normal;
            }

            public void setNormal(String normal) {
                this.normal = normal;
            }
        }
    }
}

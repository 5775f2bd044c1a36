/*
 * Holds the data part of a growth-prediction reply as nested plain beans: a list of groups, each
 * group a list of field entries, and each entry a current value, a predicted value and a list of
 * name and color pairs. Values are kept as received. Nothing here parses, checks or orders them.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.util.List;

/**
 * healthYuce: growth prediction, one inner list per predicted field group.
 */
public class HealthYuceResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The outer list holds the groups and each inner list the entries of one group, so callers
         * index twice, as list.get(group).get(entry).
         */
        private List<List<ListBeanX>> list;

        public List<List<ListBeanX>> getList() {
            return list;
        }

        public void setList(List<List<ListBeanX>> list) {
            this.list = list;
        }

        public static class ListBeanX {
            private String field;
            private String cur;
            private String yuce;
            private List<ListBean> list;

            public String getField() {
                return field;
            }

            public String getCur() {
                return cur;
            }

            public String getYuce() {
                return yuce;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String name;
                private String color;

                public String getName() {
                    return name;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }
}

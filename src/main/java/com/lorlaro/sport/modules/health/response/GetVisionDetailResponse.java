/*
 * Carries vision readings nested two deep: data.list holds one ListBeanX per do_time, and each of
 * those holds ListBean readings with num, result and status. link_url and an is_shop flag come
 * alongside the list.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * healthTraceProjectIndex (vision): the vision history, each entry holding the two eyes' readings.
 */
public class GetVisionDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String link_url;
        private String is_shop;
        /**
         * ListBeanX and its inner ListBean both use the name list, so getData().getList() gives
         * the dated entries, and getList() on each entry gives its readings.
         */
        private List<ListBeanX> list;

        public String getLink_url() {
            return link_url;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {
            private String do_time;
            private List<ListBean> list;

            public String getDo_time() {
                return do_time;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {
                private String num;
                private String result;
                /**
                 * status is an int here, while the weight reading keeps status as a String, so
                 * shared display code must handle both types.
                 */
                private int status;

                public String getNum() {
                    return num;
                }

                public String getResult() {
                    return result;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}

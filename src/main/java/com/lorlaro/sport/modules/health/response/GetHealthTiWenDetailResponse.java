/*
 * data holds two lists: level, the temperature bands with numeric bounds, and list, the recorded
 * readings. A reading's tiwen is text, so matching it to a band means parsing it first. For
 * example, "37.5" becomes 37.5, which falls in a band with min 37.3 and max 38.0.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * healthTraceProjectIndex (temperature): temperature level ranges and the temperature history.
 */
public class GetHealthTiWenDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Either list is null when the reply leaves it out, so check both before use.
         */
        private List<LevelBean> level;
        private List<ListBean> list;

        public List<LevelBean> getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class LevelBean implements Serializable {
            /**
             * min and max are doubles that read 0.0 when absent. Nothing here says whether a band
             * includes its bounds or whether bands may overlap.
             */
            private double min;
            private double max;
            /**
             * Each band and each reading carries its own status string; this class does not link
             * the two.
             */
            private String status;
            private String level_name;

            public double getMin() {
                return min;
            }

            public double getMax() {
                return max;
            }

            public String getStatus() {
                return status;
            }

            public String getLevel_name() {
                return level_name;
            }
        }

        public static class ListBean implements Serializable {
            private String tiwen;
            private String status;
            /**
             * do_time stays the server's text; sorting or charting the history by time means
             * parsing it.
             */
            private String do_time;

            public String getTiwen() {
                return tiwen;
            }

            public String getStatus() {
                return status;
            }

            public String getDo_time() {
                return do_time;
            }
        }
    }
}

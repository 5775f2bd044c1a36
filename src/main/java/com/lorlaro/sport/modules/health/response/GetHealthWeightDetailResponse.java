/*
 * Carries the weight view of one trace project: a table of BMI bands in level, the dated weight
 * readings in list, and an article link. Callers reach all three through getData. Each band pairs
 * a min to max range with a status label, and each reading carries its weight, BMI, result and
 * status as strings.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * healthTraceProjectIndex (weight): BMI level ranges, the weight history and the BMI article link.
 */
public class GetHealthWeightDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String link_url;
        private List<LevelBean> level;
        private List<ListBean> list;

        public String getLink_url() {
            return link_url;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class LevelBean implements Serializable {
            /**
             * Bounds are doubles while ListBean's bmi is a String, so matching a reading to a band
             * means parsing bmi first; no method here does that parse or match.
             */
            private double min;
            private double max;
            private String status;

            public double getMin() {
                return min;
            }

            public double getMax() {
                return max;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class ListBean implements Serializable {
            /**
             * Every reading field is kept as text, weight and bmi included, so any numeric use
             * needs parsing by the caller.
             */
            private String weight;
            private String bmi;
            private String result;
            private String status;
            private String do_time;

            public String getWeight() {
                return weight;
            }

            public String getBmi() {
                return bmi;
            }

            public String getResult() {
                return result;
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

/*
 * Carries mental-health sub-results. Each ListBean gives a title, info, score and level as Strings
 * plus an int status, the bands of its scale in zh_method and its factor scores in factor_list.
 * ZhMethodBean's getColor uses the band's own colour when one is set and otherwise picks from a
 * fixed five-entry array by position.
 */
package com.lorlaro.sport.modules.health.response;

import android.text.TextUtils;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * getStudentWenChildResultInfo: the mental-health part of an exam record, one entry per sub-questionnaire.
 */
public class GetXinliChildInfoResultResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private String info;
            private String score;
            private String level;
            private int status;
            private List<ZhMethodBean> zh_method;
            private List<FactorListBean> factor_list;

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getScore() {
                return score;
            }

            public String getLevel() {
                return level;
            }

            public int getStatus() {
                return status;
            }

            public List<ZhMethodBean> getZh_method() {
                return zh_method;
            }

            public List<FactorListBean> getFactor_list() {
                return factor_list;
            }

            /** One score band of the result scale: its name, its range ("a~b" or a bound) and colour. */
            public static class ZhMethodBean implements Serializable {
                /**
                 * Five fallback colours, handed out in array order to positions 1 to 5.
                 */
                private static final String[] COLORS = {"#34C77B", "#3CB6FF", "#FFB72B", "#FF8A3D", "#FF5A5A"};
                private String name;
                private String value;
                private String color;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                /** The band's own colour; without one, the scale colour of its 1-based position. */
                public String getColor(int position) {
                    // TextUtils.isEmpty is true for null and for an empty string, so both cases
                    // fall through to the array.
                    if (!TextUtils.isEmpty(color)) {
                        return color;
                    }
                    // Math.max clamps position to at least 1, then the modulo wraps it: position 0
                    // or 1 gives index 0, position 3 gives index 2, and position 6 gives (6-1)%5 =
                    // 0 again. Negative positions also map to index 0, so the index always stays
                    // within the array.
                    return COLORS[(Math.max(position, 1) - 1) % COLORS.length];
                }
            }

            public static class FactorListBean implements Serializable {
                private String name;
                private String score;
                private String info;

                public String getName() {
                    return name;
                }

                public String getScore() {
                    return score;
                }

                public String getInfo() {
                    return info;
                }
            }
        }
    }
}

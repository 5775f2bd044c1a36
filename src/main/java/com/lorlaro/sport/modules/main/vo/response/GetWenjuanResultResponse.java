/*
 * Extends BaseResponse with one data holder for a result: ids, title, category, result text,
 * score, level and max_num as strings, an int is_qr_plan, and four lists. method and yinzi share
 * the nested MethodBean type of name, value and color, while student_factor and wenjuan_child use
 * HealthYinziBean and HHMultiResultBean. MethodBean.getColor(int) picks a color string for a row,
 * preferring the stored one.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HHMultiResultBean;
import com.lorlaro.sport.modules.health.bean.HealthYinziBean;
import java.io.Serializable;
import java.util.List;

public class GetWenjuanResultResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String student_record_id;
        private String wenjuan_id;
        private String title;
        private String cate_name;
        private String result;
        /**
         * score, level and max_num are strings, so comparing a score with max_num needs both
         * parsed first.
         */
        private String score;
        private String level;
        private String max_num;
        /**
         * is_qr_plan is an int that reads 0 when unset.
         */
        private int is_qr_plan;
        /**
         * method and yinzi are both lists of MethodBean, so a row from either can be handled by
         * the same code.
         */
        private List<MethodBean> method;
        private List<MethodBean> yinzi;
        private List<HealthYinziBean> student_factor;
        private List<HHMultiResultBean> wenjuan_child;

        public String getStudent_record_id() {
            return student_record_id;
        }

        public void setStudent_record_id(String student_record_id) {
            this.student_record_id = student_record_id;
        }

        public String getWenjuan_id() {
            return wenjuan_id;
        }

        public void setWenjuan_id(String wenjuan_id) {
            this.wenjuan_id = wenjuan_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public int getIs_qr_plan() {
            return is_qr_plan;
        }

        public void setIs_qr_plan(int is_qr_plan) {
            this.is_qr_plan = is_qr_plan;
        }

        public List<MethodBean> getMethod() {
            return method;
        }

        public void setMethod(List<MethodBean> method) {
            this.method = method;
        }

        public List<MethodBean> getYinzi() {
            return yinzi;
        }

        public void setYinzi(List<MethodBean> yinzi) {
            this.yinzi = yinzi;
        }

        public List<HealthYinziBean> getStudent_factor() {
            return student_factor;
        }

        public void setStudent_factor(List<HealthYinziBean> student_factor) {
            this.student_factor = student_factor;
        }

        public List<HHMultiResultBean> getWenjuan_child() {
            return wenjuan_child;
        }

        public void setWenjuan_child(List<HHMultiResultBean> wenjuan_child) {
            this.wenjuan_child = wenjuan_child;
        }

        /**
         * Holds three strings; getColor() returns the stored color as is, while getColor(int)
         * falls back to a fixed list when it is missing.
         */
        public static class MethodBean implements Serializable {
            private String name;
            private String value;
            private String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            /**
             * Six fixed color strings, used only when the stored color is missing and cycled
             * through by index.
             */
            private static final String[] COLORS = {"#FF1F5FD1", "#FF1A7F52", "#FF8A6100", "#FFB34700", "#FFC4281C", "#FF7446D6"};

            /**
             * 服务端给了颜色就用它，否则按序号取一个固定颜色
             */
            public String getColor(int index) {
                // A stored color of length above 0 wins over any index; null or zero length falls
                // through to the fixed list.
                if (color != null && color.length() > 0) {
                    return color;
                }
                // Index 7 gives 7 % 6 = 1, the second entry; index -2 gives abs 2, the third
                // entry, so small negative indexes map like positive ones.
                return COLORS[Math.abs(index) % COLORS.length];
            }

        }

    }
}

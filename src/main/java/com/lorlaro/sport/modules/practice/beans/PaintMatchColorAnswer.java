/*
 * Model of a colour-matching answer. Every field is private with a getter and there are no
 * setters, so nothing here can change a value once the object is filled.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

/**
 * 美术配色题答案：底图 art_color_pic，每组选项带基准色序号 color 与备选项 op。
 */
public class PaintMatchColorAnswer {
    private String art_color_pic;
    private List<OptionsBean> options;

    public String getArt_color_pic() {
        return art_color_pic;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String text;
        /**
         * Kept as a string even though it holds an index, so it has to be parsed before any
         * numeric use.
         */
        private String color;
        /**
         * The alternatives offered for this group, each described by type, name and url.
         */
        private List<OpBean> op;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public List<OpBean> getOp() {
            return op;
        }

        public static class OpBean {
            /**
             * 1 颜色，2 图片
             */
            private String type;
            private String name;
            private String url;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

/*
 * Model of a fill-colour answer whose data fields are private with getters only. The two UI flags,
 * isChoose on a region and checked on a colour, also have setters. The screen can therefore mark
 * the region being coloured and the colour picked without touching the answer data.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

/**
 * 美术填色题答案：底图 art_color_pic，每个区域一张图层 url 和若干候选色；
 * correct 按区域给出正确候选色的序号（从 0 开始）。
 */
public class PaintFillColorAnswer {
    private String art_color_pic;
    /**
     * Kept as strings; ArtTestActivity records a chosen colour the same way, as String.valueOf of
     * its position in that region's colors.
     */
    private List<String> correct;
    private List<OptionsBean> options;

    public String getArt_color_pic() {
        return art_color_pic;
    }

    public List<String> getCorrect() {
        return correct;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String text;
        private String url;
        private List<ColorsBean> colors;
        /**
         * 1：正在为该区域选色
         */
        private int isChoose;

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        /**
         * One candidate colour; rgb is stored without '#', since ArtTestActivity's ColorAdapter
         * prefixes '#' before parsing it.
         */
        public static class ColorsBean {
            private String rgb;
            /**
             * Screen state for this colour rather than part of the answer data.
             */
            private boolean checked;

            public String getRgb() {
                return rgb;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

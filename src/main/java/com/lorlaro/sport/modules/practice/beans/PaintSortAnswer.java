/*
 * Read-only model with getters only: each OptionsBean carries just an image reference, and its
 * position in options is what carries meaning.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

/**
 * 美术排序题答案：options 按正确顺序排列。
 */
public class PaintSortAnswer {
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}

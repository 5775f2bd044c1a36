/*
 * Plain public-field holder. Each Item may carry text, image, audio or video. progress is mutable
 * screen state rather than answer data.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

/**
 * 单选/多选题答案：选项列表与正确选项（从 1 开始的选项序号，多选以逗号分隔）。
 * 听音选择题另带题干音频 background_file。
 */
public class SingleAnswer {
    public String background_file;
    public String correct;
    public List<Item> options;

    public static class Item {
        public String text;
        public String image;
        public String audio;
        public String video;
        /**
         * 音频选项的下载进度（百分比）
         */
        public int progress;
    }
}

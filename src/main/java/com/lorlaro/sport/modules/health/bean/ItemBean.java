package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON held in a daily question's answer field: its options and the indexes of the correct ones.
 */
public class ItemBean implements Serializable {
    public List<OptionsBean> options;
    public List<Integer> correct;

    public static class OptionsBean implements Serializable {
        public String text;
        public String image;
    }
}

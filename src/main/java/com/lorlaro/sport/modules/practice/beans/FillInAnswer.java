/*
 * Plain data holder with public fields; each options entry is an Item carrying only its text.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.util.List;

/**
 * 填空题答案：每个空一项，correct 与空按顺序对应。题干中的空以 "___" 标出。
 */
public class FillInAnswer {
    public List<String> correct;
    public List<Item> options;

    public static class Item {
        public String text;
    }
}

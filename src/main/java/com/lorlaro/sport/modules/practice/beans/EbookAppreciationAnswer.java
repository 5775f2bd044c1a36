/*
 * Plain data holder with one public field and no behaviour.
 */
package com.lorlaro.sport.modules.practice.beans;

/**
 * 教材欣赏条目的答案：欣赏音频 background_file。
 */
public class EbookAppreciationAnswer {
    public String background_file;
}

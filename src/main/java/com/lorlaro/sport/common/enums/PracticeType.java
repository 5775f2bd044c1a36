/*
 * Two practice kinds, unit practice and mock exam, mapped to int codes 1 and 2.
 */
package com.lorlaro.sport.common.enums;

/**
 * 体育练习
 */
public enum  PracticeType {

    PRACTICE(1),//单元练习
    SIMULATION(2);//模拟考试

    private int value;

    PracticeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

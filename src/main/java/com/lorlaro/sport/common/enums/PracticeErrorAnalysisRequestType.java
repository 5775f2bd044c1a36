/*
 * Error-analysis request scopes, each carrying a fixed int code read through getValue.
 */
package com.lorlaro.sport.common.enums;

/**
 * 体育练习错误分析
 */
public enum  PracticeErrorAnalysisRequestType {

    SINGLE(1),//单题
    ERROR(2),//错题
    ALL(3);//全部（含对）

    private int value;

    public int getValue() {
        return value;
    }

    PracticeErrorAnalysisRequestType(int value) {
        this.value = value;
    }
}

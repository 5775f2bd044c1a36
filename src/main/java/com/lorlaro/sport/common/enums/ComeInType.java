package com.lorlaro.sport.common.enums;

/**
 * 体育练习 来自哪里
 */
@Deprecated
public enum ComeInType {

    /**
     * Each constant carries a fixed integer code read through getValue(), independent of
     * declaration order.
     */
    PRACTICE(1),//练习
    SIMULATION(2),//模考
    ERRORLIBRARY(3),//错题本
    COLLECTION(4),//收藏题
    /**
     * 初高中才有
     */
    PERFORMANCE(5),//高中小学生成绩页面进入
    PRIMARY(6);//小学生练习结果页面进入

    private int value;

    ComeInType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

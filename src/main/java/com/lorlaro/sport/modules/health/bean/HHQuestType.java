package com.lorlaro.sport.modules.health.bean;

public class HHQuestType {
    /** 题目类型，1单选题， 2多选框， */
    public static final int SINGLE_Q = 1; //单选链接(双链接)
    public static final int MULTI_Q = 2;  //多选
    /**
     * No constant uses 3. Fill-in questions are 4.
     */
    public static final int FILL_IN_Q = 4;   //填空
}

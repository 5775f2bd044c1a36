/*
 * Plain public-field holder; score is a string while number is an int.
 */
package com.lorlaro.sport.modules.practice.beans;

/**
 * 已选题型：名称、题数与单题分数。
 */
public class SelectQuestionBean {
    public String name;
    public int number;
    public String score;
}

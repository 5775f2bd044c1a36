/*
 * Public-field holder for one sub-task: key, title, condition, done count, description, finish
 * flag, score and reward.
 */
package com.lorlaro.sport.modules.main.beans;

public class HomeChildTaskBean {

    public String key;

    public String title;

    public int condition;

    public int done;

    public String description;

    public int is_finish;

    public int score;

    public String reward;
}

package com.lorlaro.sport.modules.personal.beans;

/**
 * One school of the recommend/search lists.
 */
public class SchoolBean {
    public int id;
    public String name;
}

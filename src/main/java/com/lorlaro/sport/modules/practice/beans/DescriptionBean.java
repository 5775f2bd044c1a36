/*
 * Pairs content text with a kind number; TV, IV and VD name kinds 0 to 2, and the constructor does
 * not check type against them.
 */
package com.lorlaro.sport.modules.practice.beans;

public class DescriptionBean {
    public static final int TV = 0;
    public static final int IV = 1;
    public static final int VD = 2;
    public int type;
    public String content;

    public DescriptionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }
}

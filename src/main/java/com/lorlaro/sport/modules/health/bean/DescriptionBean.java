/*
 * One block of a description, tagged by type; TV, IV and VD are the type codes declared for it.
 */
package com.lorlaro.sport.modules.health.bean;

public class DescriptionBean {
    public DescriptionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int type;
    public String content;

    public static final int TV = 0;
    public static final int IV = 1;
    public static final int VD = 2;

}

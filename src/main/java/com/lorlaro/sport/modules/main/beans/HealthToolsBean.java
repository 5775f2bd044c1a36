/*
 * Names a health tool entry with an optional type; the one-argument constructor leaves type null.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class HealthToolsBean implements Serializable{

    public HealthToolsBean(String name) {
        this.name = name;
    }

    public HealthToolsBean(String name,String type) {
        this.name = name;
        this.type = type;
    }
    public String name;
    public String type;


}

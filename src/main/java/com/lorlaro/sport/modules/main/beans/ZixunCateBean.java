/*
 * Serializable category entry pairing a name with an id, both set by the only constructor.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class ZixunCateBean implements Serializable{

    public String name;

    public String id;

    public ZixunCateBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}

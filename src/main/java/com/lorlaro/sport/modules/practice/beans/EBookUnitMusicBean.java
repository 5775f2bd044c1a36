/*
 * A Serializable music entry with a name, an index and two selection flags that both start false.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.io.Serializable;

public class EBookUnitMusicBean implements Serializable{
    public boolean isSelect = false;
    public boolean isSelectLine = false;
    public int index;
    public String musicName;
}

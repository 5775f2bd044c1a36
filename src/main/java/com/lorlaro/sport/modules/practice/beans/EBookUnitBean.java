/*
 * A Serializable unit holding a name, its music entries and a selection flag that starts false.
 */
package com.lorlaro.sport.modules.practice.beans;

import java.io.Serializable;
import java.util.List;

public class EBookUnitBean implements Serializable{
    public List<EBookUnitMusicBean> musicBeans;
    public String unitName;
    public boolean isSelect = false;
}

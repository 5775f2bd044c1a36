/*
 * A music entry with a name, audio string, index, practice flag and selection state.
 */
package com.lorlaro.sport.modules.practice.beans;

public class EnjoyMusicBean {
    public boolean isSelect = false;//是否选中
    public int studyed;//是否练习过
    public int index;//下标
    public String name;
    public String audio;
}

/*
 * Serializable label that nests child labels of its own type in tags; isSelected and isAll start
 * false.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.io.Serializable;
import java.util.List;

public class LabelBeanNew implements Serializable {
    public String id;
    public String pid;
    public String name;
    public boolean isSelected;
    public boolean isAll;
    public List<LabelBeanNew> tags;//二级标签
}

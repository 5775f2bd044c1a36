/*
 * Groups a category name, a need_show int and a list of child entries.
 */
package com.lorlaro.sport.modules.personal.beans;

import java.util.List;

public class CollectRelaxHeartThemeBean {

    public String cate_name;
    public int need_show;
    public List<CollectRelaxHeartThemeChildBean> childBeans;


}

/*
 * Event carrying a sort key, its display name and a fromType code naming the list that requested
 * it.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description：选中作业分类刷新列表
 */
public class SortEvent extends BaseEvent{
    public String sort;
    public int fromType; //1:我评价的的,2:全部评价，3：PK精选，4：评价我精选，5：排行榜
    public String sortname;

    public SortEvent(String sort,int fromType,String sortname) {
        this.sort = sort;
        this.fromType = fromType;
        this.sortname = sortname;
    }
}

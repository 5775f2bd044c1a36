/*
 * Carries a category name, a category id and a child category id, all as strings.
 */
package com.lorlaro.sport.modules.health.event;

import com.lorlaro.sport.base.BaseEvent;

/**
 * Description: 选择分类Event
 */

public class SelectCateEvent extends BaseEvent {
    /**
     * The only constructor assigns all three fields, so these empty-string defaults never survive,
     * and null arguments are stored as null.
     */
    public String cate_name = "";
    public String cate_id = "";
    public String child_cate_id = "";

    public SelectCateEvent(String cate_name, String cate_id, String child_cate_id) {
        this.cate_name = cate_name;
        this.cate_id = cate_id;
        this.child_cate_id = child_cate_id;
    }
}

/*
 * Event carrying a category name and, optionally, a category id.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ShowHealthReportDialogEvent extends BaseEvent {
    public ShowHealthReportDialogEvent(String cate_name, int cate_id) {
        this.cate_name = cate_name;
        this.cate_id = cate_id;
    }

    /**
     * Leaves cate_id at 0, the same value an explicit id of 0 would give.
     */
    public ShowHealthReportDialogEvent(String cate_name) {
        this.cate_name = cate_name;
    }

    public String cate_name;
    public int cate_id;
}

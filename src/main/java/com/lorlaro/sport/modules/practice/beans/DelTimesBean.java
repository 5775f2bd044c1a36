/*
 * Stores a count and a selection index per string id for the xUtils database, which uses the @Id
 * field as the row key.
 */
package com.lorlaro.sport.modules.practice.beans;

import com.lidroid.xutils.db.annotation.Id;

public class DelTimesBean {
    @Id
    private String id;
    /**
     * A newly created object starts at 1, not 0.
     */
    private int delTime = 1;
    private int selectIndex;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDelTime() {
        return delTime;
    }

    public void setDelTime(int delTime) {
        this.delTime = delTime;
    }
}

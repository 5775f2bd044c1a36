/*
 * A local database row holding a string primary key and a long time.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 成长档案同步时间（archivers_db）
 */
public class GrowUpTimeBean {
    @Id
    public String id;
    public long time;
}

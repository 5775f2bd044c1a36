/*
 * A local database row keyed by a string id, holding a type and an int time.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 时空更新时间（IM_DB）
 */
public class ZoneUpdateTimeBean {
    @Id
    public String id;
    public String type;
    public int time;
}

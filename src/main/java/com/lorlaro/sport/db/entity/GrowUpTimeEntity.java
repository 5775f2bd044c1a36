/*
 * Mutable holder pairing a string id with a long time value. Both can be reached through the
 * public fields or through the matching getters and setters.
 */
package com.lorlaro.sport.db.entity;

/**
 * 成长档案同步时间
 */
public class GrowUpTimeEntity {

    public String id;
    public long time;

    public GrowUpTimeEntity() {
    }

    public GrowUpTimeEntity(String id, long time) {
        this.id = id;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

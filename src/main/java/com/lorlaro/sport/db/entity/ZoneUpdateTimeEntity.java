/*
 * Mutable record pairing a string id and type with an int time, exposed through public fields and
 * plain accessors.
 */
package com.lorlaro.sport.db.entity;

/**
 * 时空更新时间
 */
public class ZoneUpdateTimeEntity {

    public String id;
    public String type;
    /**
     * time is an int, so it holds at most Integer.MAX_VALUE, about 2.1 billion.
     */
    public int time;

    public ZoneUpdateTimeEntity() {
    }

    public ZoneUpdateTimeEntity(String id, String type, int time) {
        this.id = id;
        this.type = type;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

/*
 * Mutable key/value holder with a nullable Long id, a string key and value, and a long num beside
 * them. The fields are private, so they can be reached only through the accessors.
 */
package com.lorlaro.sport.db.entity;

/**
 * 键值存储
 */
public class ValueEntity {

    /**
     * Boxed, so it can be null before an id is assigned, while num defaults to 0.
     */
    private Long id;
    private String key;
    private String value;
    private long num;

    public ValueEntity() {
    }

    public ValueEntity(Long id, String key, String value, long num) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.num = num;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
}

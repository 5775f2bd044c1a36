/*
 * Holds one device record: numeric ids, display text, two MAC strings, a sort position and a
 * free-form data string, each with a plain getter and setter. Only two members add logic.
 * isBinding tests whether mac holds text. getConnect derives a flag from connectTime, which is
 * written only through setConnectTime and has no getter of its own. Because connectTime is
 * transient, Java serialization leaves it out.
 */
package com.lorlaro.sport.db.entity;

import com.lorlaro.sport.utils.StringUtils;

/**
 * 已绑定的健康设备
 */
public class HealthDeviceEntity {

    /**
     * Boxed Long, so the id can be null, while the primitive ids below default to 0.
     */
    private Long id;
    private long device_id;
    private long user_id;
    private int device_type;
    private String title;
    private String name;
    private String mac;
    private String temp_mac;
    private int sort;
    private String create_time;
    private long check_id;
    private String data;
    /**
     * The full-argument constructor does not take this field, so every new instance starts with 0
     * here, whichever constructor built it.
     */
    private transient long connectTime;

    public HealthDeviceEntity() {
    }

    public HealthDeviceEntity(Long id, long device_id, long user_id, int device_type, String title, String name, String mac, String temp_mac, int sort, String create_time, long check_id, String data) {
        this.id = id;
        this.device_id = device_id;
        this.user_id = user_id;
        this.device_type = device_type;
        this.title = title;
        this.name = name;
        this.mac = mac;
        this.temp_mac = temp_mac;
        this.sort = sort;
        this.create_time = create_time;
        this.check_id = check_id;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDevice_id() {
        return device_id;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTemp_mac() {
        return temp_mac;
    }

    public void setTemp_mac(String temp_mac) {
        this.temp_mac = temp_mac;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getCheck_id() {
        return check_id;
    }

    public void setCheck_id(long check_id) {
        this.check_id = check_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * 连上的时间，0=未连接。只在内存里，不入库。
     */
    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    /**
     * Any positive value counts as connected, and both 0 and negative values read as false. For
     * example, calling setConnectTime(0) turns this back to false.
     */
    public boolean getConnect() {
        return connectTime > 0;
    }

    /**
     * 有mac即已绑定；解绑时mac被清空。
     */
    public boolean isBinding() {
        // The project's StringUtils.isEmpty decides what counts as empty, so its handling of null
        // and blank text applies here. temp_mac plays no part in the check.
        return !StringUtils.isEmpty(mac);
    }

}

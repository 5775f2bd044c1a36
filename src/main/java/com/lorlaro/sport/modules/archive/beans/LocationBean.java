/*
 * Location record: double lat and log, address strings, keyWord, an int statu, and is_select
 * starting false.
 */
package com.lorlaro.sport.modules.archive.beans;

public class LocationBean {
    public double lat;
    public boolean is_select = false;

    public double log;
    public String address;

    public String address_detail;
    public int statu;

    public String keyWord;
}

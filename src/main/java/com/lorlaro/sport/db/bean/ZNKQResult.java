/*
 * Holds a single data_id string and nothing else.
 */
package com.lorlaro.sport.db.bean;

public class ZNKQResult {

    public String data_id;
}

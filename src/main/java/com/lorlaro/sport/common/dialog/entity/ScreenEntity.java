/*
 * Plain holder of two public int fields, id and name, without behavior.
 */
package com.lorlaro.sport.common.dialog.entity;

public class ScreenEntity {
    public int id;
    public int name;
}

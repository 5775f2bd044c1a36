/*
 * Public-field pair of an int id and a String name.
 */
package com.lorlaro.sport.modules.personal.beans;

public class QaCateBean {
    public int id;
    public String name;
}

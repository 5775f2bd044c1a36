/*
 * One normal-range entry; condition and boole_type are free-form strings, not parsed values.
 */
package com.lorlaro.sport.modules.health.bean;

public class NormalData {
    public String normal_name;
    public String condition;//"51-55",
    public String boole_type;//"半年1次",
}

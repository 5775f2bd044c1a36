/*
 * Min and max bounds kept as strings; parse them before any numeric comparison.
 */
package com.lorlaro.sport.modules.health.bean;

public class NormalMinMax {
    public String min;
    public String max;
}

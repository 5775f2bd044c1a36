/*
 * Holds a float min and max range with an int color and status; all start at 0.
 */
package com.lorlaro.sport.modules.archive.beans;

public class FHLRangeBean {
    public float min;
    public float max;
    public int color;
    public int status;
}

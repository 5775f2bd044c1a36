/*
 * Mutable holder for three sets of line endpoints plus an integer type. The five-argument
 * constructor fills only the first set and the type; the other coordinates stay 0 until assigned.
 */
package com.lorlaro.sport.common.views;

public class RedLine {
    public float startX;
    public float startY;
    public float stopX;
    public float stopY;

    public float jStartX;
    public float jStartY;
    public float jStopX;
    public float jStopY;

    public float oldstartX;
    public float oldstartY;
    public float oldstopX;
    public float oldstopY;

    public int type;

    public RedLine(float startX, float startY, float stopX, float stopY, int type) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
        this.type = type;
    }

    public RedLine() {
    }
}

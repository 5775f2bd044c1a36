/*
 * Describes a horizontal segment: two integer x positions that share one float y coordinate.
 */
package com.lorlaro.sport.common.views.pitch;

public class DrawLineBean {
    /**
     * The x values are ints while y keeps fractions, so a float x must be cast to int before it is
     * set.
     */
    public int lineStartX; //线段开始x
    public int lineEndX; //线段结束x
    public float lineY; //线段y坐标

    public int getLineStartX() {
        return lineStartX;
    }

    public void setLineStartX(int lineStartX) {
        this.lineStartX = lineStartX;
    }

    public int getLineEndX() {
        return lineEndX;
    }

    public void setLineEndX(int lineEndX) {
        this.lineEndX = lineEndX;
    }

    public float getLineY() {
        return lineY;
    }

    public void setLineY(float lineY) {
        this.lineY = lineY;
    }
}

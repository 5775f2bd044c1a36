/*
 * Holds one line segment's start and end coordinates as floats, reachable both through the public
 * fields and through the getters and setters.
 */
package com.lorlaro.sport.common.views.pitch;

public class DrawGapLineBean {
    /**
     * The fields are public, so code can change them without going through the setters; the
     * setters store values exactly as given, with no checks.
     */
    public float lineStartX; //线段开始x
    public float lineStopX; //线段结束x
    public float lineStartY; //线段开始y
    public float lineStopY; //线段结束y

    public float getLineStartX() {
        return lineStartX;
    }

    public void setLineStartX(float lineStartX) {
        this.lineStartX = lineStartX;
    }

    public float getLineStopX() {
        return lineStopX;
    }

    public void setLineStopX(float lineStopX) {
        this.lineStopX = lineStopX;
    }

    public float getLineStartY() {
        return lineStartY;
    }

    public void setLineStartY(float lineStartY) {
        this.lineStartY = lineStartY;
    }

    public float getLineStopY() {
        return lineStopY;
    }

    public void setLineStopY(float lineStopY) {
        this.lineStopY = lineStopY;
    }
}

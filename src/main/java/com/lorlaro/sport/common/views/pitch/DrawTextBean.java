package com.lorlaro.sport.common.views.pitch;

/**
 * A label PitchView draws at (x, y).
 */
public class DrawTextBean {
    public String text;
    public float x;
    public float y;

    public void setText(String text) {
        this.text = text;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}

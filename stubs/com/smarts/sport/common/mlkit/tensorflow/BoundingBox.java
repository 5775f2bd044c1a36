// Stand-in for the TFLite object detector's result box (another app's Kotlin detector): corners as
// fractions of the image (x1,y1 top-left, x2,y2 bottom-right), confidence, class index and name,
// and the pixel Rect the app sets on it.
package com.smarts.sport.common.mlkit.tensorflow;

import android.graphics.Rect;

public class BoundingBox {
    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;
    private final float cnf;
    private final int cls;
    private final String clsName;
    private transient Rect rect;

    public BoundingBox(float x1, float y1, float x2, float y2, float cnf, int cls, String clsName) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.cnf = cnf;
        this.cls = cls;
        this.clsName = clsName;
    }

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public float getX2() {
        return x2;
    }

    public float getY2() {
        return y2;
    }

    public float getCnf() {
        return cnf;
    }

    public String getClsName() {
        return clsName;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}

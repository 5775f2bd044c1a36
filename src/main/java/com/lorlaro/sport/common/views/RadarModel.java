/*
 * Mutable holder for one radar item. The title and value are fixed at construction; the id,
 * status, index, selection flag and four bounds are set later. Nothing here validates any of them:
 * the value is stored as given, and until set, id is null, the flag false and the numbers zero.
 */
package com.lorlaro.sport.common.views;

/**
 * One spoke of RadarView: title, value 0..1, status colour, and the label bounds that RadarView
 * stores on each draw for hit-testing.
 */
public class RadarModel {
    private String id;
    private String title;
    private float value;
    private int status;
    private int index;
    private boolean is_select;
    /**
     * Edges of a rectangle, each stored and returned unchanged; no method here computes or checks
     * them.
     */
    private float left, top, right, bottom;

    public RadarModel(String title, float value) {
        this.title = title;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}

/*
 * Plain mutable record for one board cell; its fields are private and reached only through the
 * setters and getters below.
 */
package com.lorlaro.sport.common.views;

/**
 * One cell of the puzzle board: its index, centre and top-left corner, and which piece (if any)
 * occupies it.
 */
public class ArtPuzzleDatumBean {
    private int index;
    private int center_x;
    private int center_y;
    private int top;
    private int left;
    private boolean occupy;
    /**
     * Defaults to 0 until set and is a separate field from occupy; nothing here keeps the two in
     * step, so callers set and read them together when a piece enters or leaves a cell.
     */
    private int occupyIndex;

    /**
     * index can be written here but has no getter, so this class gives no way to read it back.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Centre and corner coordinates are independent fields; setting one does not derive or update
     * the others.
     */
    public int getCenter_x() {
        return center_x;
    }

    public void setCenter_x(int center_x) {
        this.center_x = center_x;
    }

    public int getCenter_y() {
        return center_y;
    }

    public void setCenter_y(int center_y) {
        this.center_y = center_y;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public boolean isOccupy() {
        return occupy;
    }

    public void setOccupy(boolean occupy) {
        this.occupy = occupy;
    }

    public int getOccupyIndex() {
        return occupyIndex;
    }

    public void setOccupyIndex(int occupyIndex) {
        this.occupyIndex = occupyIndex;
    }
}

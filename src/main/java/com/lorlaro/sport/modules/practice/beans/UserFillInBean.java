/*
 * Holds one blank's entered text and whether it is right; FillInOptionViewHolder reads both fields
 * directly to draw that blank.
 */
package com.lorlaro.sport.modules.practice.beans;

public class UserFillInBean {

    public String textEd;

    public String getTextEd() {
        return textEd;
    }

    public void setTextEd(String textEd) {
        this.textEd = textEd;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isRight;

}

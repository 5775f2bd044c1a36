/*
 * Stores one typed answer text and a flag for whether it is correct. The flag's accessors are
 * isRight and setRight.
 */
package com.lorlaro.sport.modules.health.bean;

public class UserFillInBean {
    public String textEd;
    public boolean isRight;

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
}

/*
 * Plain holder with no behaviour: initialX and initialY are public fields set and read directly,
 * while the view goes through its getter and setter.
 */
package com.lorlaro.sport.modules.practice.beans;

import android.widget.ImageView;

/**
 * 拼图块：图片控件及其初始位置。
 */
public class DragPictureBean {
    public int initialX;
    public int initialY;
    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}

/*
 * Event wrapping an ImageBean, optionally with a list position and the ImageView involved. The
 * one-argument constructor leaves position at 0 and image null.
 */
package com.lorlaro.sport.event;

import android.widget.ImageView;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.ImageBean;

public class ImageClickEvent extends BaseEvent {

    public ImageClickEvent(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageClickEvent(ImageBean imageBean, int position, ImageView imageView) {
        this.position = position;
        this.imageBean = imageBean;
        image = imageView;
    }

    public ImageBean imageBean;
    public int position;
    public ImageView image;
}

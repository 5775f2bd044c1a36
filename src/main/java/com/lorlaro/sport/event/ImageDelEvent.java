/*
 * Event wrapping an ImageBean with an optional position. The one-argument constructor leaves
 * position at 0, the same value as the first position.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.ImageBean;

public class ImageDelEvent extends BaseEvent {

    public ImageDelEvent(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageDelEvent(ImageBean imageBean, int position) {
        this.imageBean = imageBean;
        this.position = position;
    }

    public ImageBean imageBean;
    public int position;
}

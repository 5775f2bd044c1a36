/*
 * Event carrying an image URL together with its height, width and size as ints.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ReviewImageLongClickEvent extends BaseEvent {
    /**
     * The parameter order is height before width, so callers must pass them in that order.
     */
    public ReviewImageLongClickEvent(String imgUrl, int image_height, int image_width, int image_size) {
        this.imgUrl = imgUrl;
        this.image_height = image_height;
        this.image_width = image_width;
        this.image_size = image_size;

    }

    public String imgUrl;
    public int image_height;
    public int image_width;
    public int image_size;
}

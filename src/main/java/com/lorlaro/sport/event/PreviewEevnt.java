/*
 * Event carrying image URLs, two integer positions and the ImageView that triggered an image
 * preview.
 */
package com.lorlaro.sport.event;

import android.widget.ImageView;

import com.lorlaro.sport.base.BaseEvent;

import java.util.ArrayList;

public class PreviewEevnt extends BaseEvent {
    public ArrayList<String> imageUrls;
    public int curr;
    public int index;
    public ImageView imageView;
    /**
     * The list and the ImageView are stored by reference; curr and index are not checked against
     * the list size.
     */
    public PreviewEevnt(ArrayList<String> imageUrls, int curr, int index, ImageView imageView){
        this.imageUrls = imageUrls;
        this.index = index;
        this.curr = curr;
        this.imageView = imageView;
    }
}

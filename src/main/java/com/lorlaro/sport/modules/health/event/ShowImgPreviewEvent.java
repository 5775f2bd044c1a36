/*
 * Carries an int position together with an Android ImageView reference, both stored exactly as
 * passed.
 */
package com.lorlaro.sport.modules.health.event;

import android.widget.ImageView;

import com.lorlaro.sport.base.BaseEvent;

public class ShowImgPreviewEvent extends BaseEvent {
    public int position;
    public ImageView imageView;
    public ShowImgPreviewEvent(int position,ImageView imageView){
        this.position=position;
        this.imageView=imageView;
    }
}

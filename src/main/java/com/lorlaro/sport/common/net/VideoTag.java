/*
 * Extends BaseTag with an integer position, which the one-argument constructor leaves at zero.
 */
package com.lorlaro.sport.common.net;

public class VideoTag extends BaseTag {
    public int position; // 位置

    public VideoTag(String TAG) {
        super(TAG);
    }

    public VideoTag(String TAG, int position) {
        super(TAG);
        this.position = position;
    }
}

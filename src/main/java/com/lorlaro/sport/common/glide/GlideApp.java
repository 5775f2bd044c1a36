/*
 * Loads the image at url into imageView through Glide, with the request tied to the view's
 * context.
 */
package com.lorlaro.sport.common.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideApp {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}

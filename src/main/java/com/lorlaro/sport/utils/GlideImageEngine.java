/*
 * Adapts Glide to the image browser library's ImageEngine so the browser can load full-size
 * pictures from URLs. A request listener hides the optional progress view once the request ends,
 * whether it succeeds or fails. Both callbacks return false, so Glide still goes on to set the
 * image or its own error handling on the target.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 图片浏览器用 Glide 加载大图，加载完成或失败时隐藏进度
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView, View customView) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            // Failure path: only the progress view is hidden, and returning false leaves the error
            // display to Glide.
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                return false;
            }

            // Success path: the progress view is hidden, and returning false lets Glide put the
            // drawable into the ImageView.
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                return false;
            }
        }).into(imageView);
    }
}

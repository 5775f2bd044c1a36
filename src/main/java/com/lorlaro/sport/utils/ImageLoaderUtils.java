/*
 * Loads images into views, mostly with Glide and once with Fresco, choosing placeholder and error
 * images for each use. Most methods are a single Glide chain that differs only in cache strategy,
 * placeholder and animation. The avatar methods pick a default head from the sex string through
 * headBySex, and show it directly when the URL is empty.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;

/**
 * 用 Glide 加载网络图片
 */
public class ImageLoaderUtils {

    private static int headBySex(String sex) {
        // StringUtils.isGril is checked first. Otherwise a value that parses to 1 gets the boy
        // image, and anything else gets the generic head.
        return StringUtils.isGril(sex) ? R.mipmap.image_girl : StringUtils.parseInt(sex) == 1 ? R.mipmap.image_boy : R.mipmap.head_default;
    }

    public static void display(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void display(String url, ImageView imageView) {
        // Uses the application context, so the request is not tied to any activity or fragment
        // lifecycle.
        display(BaseApplication._context, imageView, url);
    }

    /**
     * 头像：空地址或加载失败时按性别显示默认头像
     */
    public static void displayPhotoByGlide(Context context, String url, String sex, ImageView imageView) {
        int def = headBySex(sex);
        // An empty URL skips Glide and sets the default head at once.
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(def);
            return;
        }
        // The same default head serves as placeholder and error image. dontAnimate drops the
        // crossfade when the real image arrives.
        Glide.with(context).load(url).placeholder(def).error(def).dontAnimate().into(imageView);
    }

    /**
     * Differs from displayPhotoByGlide only in parameter order.
     */
    public static void displayBySex(Context context, ImageView imageView, String url, String sex) {
        displayPhotoByGlide(context, url, sex, imageView);
    }

    public static void displayPHeaderByGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.head_default).error(R.mipmap.head_default).dontAnimate().into(imageView);
    }

    public static void displayImageByGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_loading_new).into(imageView);
    }

    /**
     * 视频等的预览图：只取一帧，不做动画
     */
    public static void displayPreviewImageByGlide(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still image, so an animated source shows a single frame.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.image_loading_new).into(imageView);
    }

    /**
     * 加载中显示 placeholderRes；失败时显示 reloadRes，点击图片重新加载
     */
    public static void displayPlaceholderImageByGlideHaveReLoad(Context context, String url, SimpleDraweeView view, int placeholderRes, int reloadRes) {
        // reloadRes is used both as the retry image and as the failure image, so the same picture
        // shows whether the load can still be retried or has finally failed.
        view.getHierarchy().setPlaceholderImage(placeholderRes);
        view.getHierarchy().setRetryImage(context.getResources().getDrawable(reloadRes));
        view.getHierarchy().setFailureImage(context.getResources().getDrawable(reloadRes));
        // setOldController lets Fresco reuse the view's existing controller. Tap-to-retry restarts
        // the load when the user taps the image after a failure.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(StringUtils.nullToNone(url)))
                .setOldController(view.getController())
                .setTapToRetryEnabled(true)
                .build());
    }

    /**
     * Makes the same request as display with a context.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_loading_new).into(imageView);
    }

    public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * Behaves like loadImageWithPlaceholder but without the crossfade.
     */
    public static void loadOrderWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.image_loading_new).error(R.mipmap.image_loading_new).dontAnimate().into(imageView);
    }
}

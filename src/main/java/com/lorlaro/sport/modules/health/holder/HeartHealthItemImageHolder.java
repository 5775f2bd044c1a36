/*
 * Binds one lettered image option. The picture goes through Fresco with autoplay when its link
 * ends in .gif and through ImageLoaderUtils otherwise, with optional text below it. A checked flag
 * shows a status overlay and the highlighted letter badge. Tapping a non-empty image opens
 * MNImageBrowser on that single picture, using the transform, indicator and orientation settings
 * held in the public fields and a Glide-backed image engine. Two further helpers load a bitmap
 * with Glide, size the view to the bitmap's aspect ratio at a fixed width and record the load
 * result in the view's tag.
 */
package com.lorlaro.sport.modules.health.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RCRelativeLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class HeartHealthItemImageHolder extends BaseViewHolder<HeartHealthItemBean> {
    /**
     * Browser settings are read by gotoPop on each tap, so changing one affects the next browser
     * opened from this holder.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;

    private ImageEngine imageEngine = new GlideImageEngine();
    public RCRelativeLayout fl_image = (RCRelativeLayout) $(R.id.fl_image);

    public View view_status = $(R.id.view_status);
    public TextView text_index = (TextView) $(R.id.text_index);
    public SimpleDraweeView image = (SimpleDraweeView) $(R.id.image);
    public TextView tv_content = (TextView) $(R.id.tv_content);

    public HeartHealthItemImageHolder(ViewGroup parent, int layout) {
        super(parent, layout);

    }


    @Override
    public void setData(final HeartHealthItemBean data) {
        super.setData(data);
        if (data.image != null) {
            Uri uri = Uri.parse(data.image);
            // The check lowercases first, so .GIF also autoplays; a link with anything after .gif,
            // such as a query, takes the static path.
            if (data.image.toLowerCase().endsWith(".gif")) {
                //设置Uri
                //设置自动播放
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                image.setController(controller);
            } else {
                ImageLoaderUtils.loadImage(getContext(),data.image,image);
            }
        } else {
            // Clears the picture so a recycled holder does not keep the previous item's image.
            image.setImageURI((Uri) null);
        }

        if (StringUtils.isEmpty(data.text)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(data.text);
        }


        // 65 is 'A', so position 0 shows A and 1 shows B.
        text_index.setText(String.valueOf((char) (getAdapterPosition() + 65)));
        if (data.showCheckBg) {
            // view_status is shown for the checked option and hidden otherwise, so its state never
            // carries over between bindings.
            view_status.setVisibility(View.VISIBLE);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_check);

            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else {
            text_index.setTextColor(Color.parseColor("#333333"));
            text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
            view_status.setVisibility(View.GONE);
        }


        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is the bean captured at bind, so an item without an image ignores taps.
                if (StringUtils.isEmpty(data.image)) {
                    return;
                }
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(data.image);
                gotoPop(getContext(), image, imageList, 0);
            }
        });
    }

    /**
     * 跳转大图
     *
     * @param context         上下文
     * @param imageView       用于动画的ImageView
     * @param imageUrlList    图片链接
     * @param currentPosition 当前位置
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imageUrlList, int currentPosition) {
        // Opens the full-screen browser at currentPosition within imageUrlList and animates from
        // imageView; the only caller passes a one-entry list and position 0.
        MNImageBrowser.with(context)
                //缩放动画
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //指示器是否隐藏
                .setIndicatorHide(false)
                //自定义阴影View
                .setCustomShadeView(null)
                //当前位置
                .setCurrentPosition(currentPosition)
                //图片加载引擎
                .setImageEngine(imageEngine)
                //图片链接
                .setImageList(imageUrlList)
                //屏幕方向
                .setScreenOrientationType(screenOrientationType)
                //把ImageView传进去，方便做动画
                .show(imageView);


    }

    /**
     * Loads url as a bitmap, showing a half-size thumbnail first and placeholder or error images
     * as needed. On success it tags the view "1" and resizes it through setImageViewSize; on
     * failure it tags the view "0" and sets the failure image.
     */
    public void displayPHeaderByGlide(Context context, String url, final ImageView imageView, final RCRelativeLayout fl) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_day_ask_p)
                .error(R.mipmap.image_day_ask_failure)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setTag("1");

                        setImageViewSize(imageView, resource, fl);

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        imageView.setTag("0");
                        imageView.setImageResource(R.mipmap.image_day_ask_failure);
                    }
                });
    }

    /**
     * Fixes the width at the screen width minus 180dp, derives the height from the bitmap's aspect
     * ratio and copies that height to the surrounding layout. On a 1080px screen at density 3 the
     * width is 1080 - 540 = 540, and an 800x600 bitmap gets 600 * 540 / 800 = 405px.
     */
    private void setImageViewSize(ImageView imageView, Bitmap bitmap, RCRelativeLayout frameLayout) {
        int w = imageView.getLayoutParams().height;
        int width = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 180);
        // Integer math multiplies before dividing so the fraction is kept; dividing height by
        // width first would truncate it to 0 or 1.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.height = height;
        para.width = width;
        imageView.setLayoutParams(para);

        // FIT_XY fills the view exactly, and the view already has the bitmap's aspect ratio, so
        // the picture is not distorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);

        frameLayout.getLayoutParams().height = height;

    }

}

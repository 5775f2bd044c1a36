/*
 * Binds one picture answer of a daily quiz: the image, a letter badge, a status overlay for
 * checked, right or wrong, and a tap that opens the picture in a full-screen browser. Addresses
 * ending in .gif go to a Fresco controller so they animate. Other addresses are loaded as bitmaps
 * through Glide into a SimpleTarget, which resizes the image view and its frame to a width derived
 * from the screen. The pending Glide target is kept in imageTarget, so that the next bind can
 * cancel it before anything new is shown.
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
import com.lorlaro.sport.modules.health.bean.DayAskItemBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class DayAskItemImageHolder extends BaseViewHolder<DayAskItemBean> {

    /**
     * These three browser settings, together with imageEngine, are read by gotoPop each time the
     * image is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * GlideImageEngine is the loader the full-screen browser uses for its pages.
     */
    private ImageEngine imageEngine = new GlideImageEngine();

    RCRelativeLayout fl_image;
    View view_status;
    TextView text_index;
    SimpleDraweeView image;
    /**
     * Target of the last Glide load started by displayPHeaderByGlide; it is null after a clear, a
     * GIF address or a null image.
     */
    private SimpleTarget<Bitmap> imageTarget;

    public DayAskItemImageHolder(ViewGroup parent, int res) {
        super(parent, res);
        fl_image = $(R.id.fl_image);
        view_status = $(R.id.view_status);
        text_index = $(R.id.text_index);
        image = $(R.id.image);
    }

    @Override
    public void setData(final DayAskItemBean data) {
        super.setData(data);
        // Clearing first matters because holders are recycled: otherwise a slow load for the
        // previous row could finish later and put its bitmap and size into this row.
        if (imageTarget != null) {
            Glide.clear(imageTarget);
            imageTarget = null;
        }
        // With a null image no load is started and the old picture is cleared.
        if (data.image != null) {
            final Uri uri = Uri.parse(data.image);
            // The check ignores case, so "a.GIF" also goes to Fresco, but only when the address
            // ends in that extension.
            if (data.image.toLowerCase().endsWith(".gif")) {
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                image.setController(mDraweeController);
            } else {
                // The list loads the address with a processing query that asks for a 200x180,
                // quality 70 JPEG, while the tap handler still passes the unchanged data.image to
                // the browser.
                displayPHeaderByGlide(getContext(), data.image + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg", image, fl_image);
            }
        } else {
            image.setImageURI((Uri) null);
        }

        // 65 is 'A', so position 0 shows "A" and position 1 shows "B".
        text_index.setText(String.valueOf((char) (65 + getAdapterPosition())));
        // The normal look is restored first so a recycled holder drops the previous row's state.
        // After that, at most one state applies, with check taking priority over right and right
        // over wrong.
        text_index.setTextColor(Color.parseColor("#333333"));
        text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
        view_status.setVisibility(View.GONE);

        if (data.showCheckBg) {
            view_status.setVisibility(View.VISIBLE);
            view_status.setBackgroundResource(R.drawable.gj_bg_4_day_ask_check);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_check);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showRightBg) {
            view_status.setVisibility(View.VISIBLE);
            view_status.setBackgroundResource(R.drawable.gj_bg_4_day_ask_right);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_right);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showWrongBg) {
            view_status.setVisibility(View.VISIBLE);
            view_status.setBackgroundResource(R.drawable.gj_bg_4_day_ask_wrong);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_wrong);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        }
        // The browser gets a one-item list holding the unprocessed address at index 0, and the
        // tapped view is the source of its opening animation.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> mDatas = new ArrayList<>();
                mDatas.add(data.image);
                gotoPop(getContext(), image, mDatas, 0);
            }
        });
    }

    /**
     * Opens MNImageBrowser with this holder's transform, indicator, orientation and engine
     * settings; pos selects the first page shown, and i is the view the animation starts from.
     */
    private void gotoPop(Context mContext, ImageView i, ArrayList<String> mDatas, int pos) {
        MNImageBrowser.with(mContext)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                //设置自定义阴影View
                .setCustomShadeView(null)
                //当前位置
                .setCurrentPosition(pos)
                //加载引擎
                .setImageEngine(imageEngine)
                //图片地址集合
                .setImageList(mDatas)
                //屏幕方向
                .setScreenOrientationType(screenOrientationType)
                .show(i);//大图动画数据源的View
    }

    /**
     * Loads url as a bitmap, showing a half-size thumbnail first, caching on disk, and using the
     * placeholder while loading and the failure image on error. The returned target is stored so
     * setData can clear it on the next bind.
     */
    public void displayPHeaderByGlide(Context context, String url, final ImageView imageView, final RCRelativeLayout fl) {
        imageTarget = Glide.with(context)
                .load(url)
                .asBitmap()
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_day_ask_p)
                .error(R.mipmap.image_day_ask_failure)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The view's tag is set to "1" after a successful load and to "0" after a
                        // failed one.
                        imageView.setTag("1");
                        setImageViewSize(image, bitmap, fl);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        imageView.setTag("0");
                        // Sets the failure image directly on the view after a load error.
                        imageView.setImageResource(R.mipmap.image_day_ask_failure);
                    }
                });
    }

    /**
     * Keeps the bitmap's aspect ratio at a fixed width of the screen width minus 180 dp. For
     * example, on a 1080 px screen at density 3 the width is 1080 - 540 = 540, and a 200x180
     * bitmap gets a height of 180 * 540 / 200 = 486, with integer division truncating. The frame
     * gets the same height so it matches the picture.
     */
    private void setImageViewSize(ImageView imageView, Bitmap bitmap, RCRelativeLayout fl) {
        int imageViewHeight = imageView.getLayoutParams().height;
        int screenWidth = DisplayUtil.getWidthInPx(getContext());
        //mScreenWitch - 180dp默认最大给图片宽度
        int fixedScreenWidth = screenWidth - DisplayUtil.dp2px(getContext(), 180);

        //=============== bitmap实际宽高 --start
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        //无论实际图片是大了还是小了，都按照可显示的屏幕宽度展示
        int realBitMapHeight = bitmapHeight * fixedScreenWidth / bitmapWidth;
        //=============== bitmap实际宽高 --end

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = realBitMapHeight;
        lp.width = fixedScreenWidth;
        imageView.setLayoutParams(lp);
        // FIT_XY does not visibly distort here, because the view already has the bitmap's aspect
        // ratio apart from rounding.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        fl.getLayoutParams().height = realBitMapHeight;
    }
}

/*
 * Drives a pull-to-refresh header that holds two images in one layout: a still image whose frame
 * and size follow the pull, and an animated image shown while refreshing. getRefreshHeaderView
 * builds the header once and caches both ImageViews and the AnimationDrawable. handleScale updates
 * the still image during the drag, and the state methods switch which image is visible. Every one
 * of those methods reads the cached fields, so getRefreshHeaderView must have run before any of
 * them.
 */
package com.lanlelix.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorlaro.sport.R;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * Pull-down header that swaps through 65 frames as the header is pulled and plays an
 * AnimationDrawable while refreshing. It extends the BGARefreshViewHolder of BGARefreshLayout.
 */
public class MusicRefreshViewHolder extends BGARefreshViewHolder {

    /**
     * Frame animation taken from the refreshing image's drawable; it is started on release and
     * again while refreshing.
     */
    private AnimationDrawable mHeaderAD;
    /**
     * Both are assigned only in getRefreshHeaderView: image_show shows the pull frames and
     * image_refreshing shows the animation.
     */
    private ImageView image_refreshing, image_show;


    //需要下来时显示的图片
    private int[] imageResource = { R.mipmap.image_refresh_1,R.mipmap.image_refresh_2,R.mipmap.image_refresh_3,
            R.mipmap.image_refresh_4,R.mipmap.image_refresh_5,R.mipmap.image_refresh_6,
            R.mipmap.image_refresh_7,R.mipmap.image_refresh_8,R.mipmap.image_refresh_9,
            R.mipmap.image_refresh_10,R.mipmap.image_refresh_11,R.mipmap.image_refresh_12,
            R.mipmap.image_refresh_13,R.mipmap.image_refresh_14,R.mipmap.image_refresh_15,
            R.mipmap.image_refresh_16,R.mipmap.image_refresh_17,R.mipmap.image_refresh_18,
            R.mipmap.image_refresh_19,R.mipmap.image_refresh_20,R.mipmap.image_refresh_21,
            R.mipmap.image_refresh_22,R.mipmap.image_refresh_23,R.mipmap.image_refresh_24,
            R.mipmap.image_refresh_25,R.mipmap.image_refresh_26,R.mipmap.image_refresh_27,
            R.mipmap.image_refresh_28,R.mipmap.image_refresh_29,R.mipmap.image_refresh_30,
            R.mipmap.image_refresh_31,R.mipmap.image_refresh_32,R.mipmap.image_refresh_33,
            R.mipmap.image_refresh_34,R.mipmap.image_refresh_35,R.mipmap.image_refresh_36,
            R.mipmap.image_refresh_37,R.mipmap.image_refresh_38,R.mipmap.image_refresh_39,
            R.mipmap.image_refresh_40,R.mipmap.image_refresh_41,R.mipmap.image_refresh_42,
            R.mipmap.image_refresh_43,R.mipmap.image_refresh_44,R.mipmap.image_refresh_45,
            R.mipmap.image_refresh_46,R.mipmap.image_refresh_47,R.mipmap.image_refresh_48,
            R.mipmap.image_refresh_49,R.mipmap.image_refresh_50,R.mipmap.image_refresh_51,
            R.mipmap.image_refresh_52,R.mipmap.image_refresh_53,R.mipmap.image_refresh_54,
            R.mipmap.image_refresh_55,R.mipmap.image_refresh_56,R.mipmap.image_refresh_57,
            R.mipmap.image_refresh_58,R.mipmap.image_refresh_59,R.mipmap.image_refresh_60,
            R.mipmap.image_refresh_61,R.mipmap.image_refresh_62,R.mipmap.image_refresh_63,
            R.mipmap.image_refresh_64,R.mipmap.image_refresh_65};

    //向下拉动时，图片尺寸的改变的单位；
    private float scaleBase = 0.015f;

    public MusicRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // The layout is inflated only on the first call; later calls return the same view, so the
        // lookups below run once.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_music, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            image_refreshing = (ImageView) mRefreshHeaderView.findViewById(R.id.image_refreshing);
            image_show = (ImageView) mRefreshHeaderView.findViewById(R.id.image_show);
            // The cast needs image_refreshing's drawable in the layout to be an AnimationDrawable,
            // or it throws ClassCastException.
            mHeaderAD = (AnimationDrawable) image_refreshing.getDrawable();
        }
        return mRefreshHeaderView;
    }

    /**
     * @param scale          当 Scale 大于等于 1.0f 时，说明头部视图刚好或已经全部可见
     * @param moveYDistance 只要用户手指按在屏幕上移动该值就不断变大
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void handleScale(float scale, int moveYDistance) {
        Log.e("handleScale", scale + "  " + moveYDistance);
        // Above 0.97 the last frame is set first. The loop below only covers 0 up to 65 × 0.015 =
        // 0.975, so from 0.975 on no bucket matches and this last frame stays.
        if (scale>0.97){
            image_show.setImageResource(imageResource[imageResource.length -1]);
        }
        // Picks the frame whose 0.015-wide bucket holds scale. For scale 0.5, i = 33 because 0.495
        // ≤ 0.5 < 0.51, which shows image_refresh_34. A negative scale matches no bucket and keeps
        // the previous frame.
        for (int i = 0; i <imageResource.length; i++) {
                if (scale >= i * scaleBase && scale < (i + 1) * scaleBase) {
                    image_show.setImageResource(imageResource[i]);
                    break;
                }
            }
        // Size follows scale directly, so the image grows past its layout size once scale exceeds
        // 1.
        image_show.setScaleX(scale);
        image_show.setScaleY(scale);
    }

    /**
     * Empty: going idle leaves both images as the last state set them.
     */
    @Override
    public void changeToIdle() {

    }

    /**
     * 下拉刷新 状态时
     */
    @Override
    public void changeToPullDown() {
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

    /**
     * 松开刷新 状态时
     */
    @Override
    public void changeToReleaseRefresh() {
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        mHeaderAD.start();
    }

    /**
     * 正在刷新中
     */
    @Override
    public void changeToRefreshing() {
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        // Also started on release, so the animation is already running when the refresh begins.
        mHeaderAD.start();
    }

    /**
     * 结束刷新
     */
    @Override
    public void onEndRefreshing() {
        // Restores the pull-state visibility so the next drag shows the frames again.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

}

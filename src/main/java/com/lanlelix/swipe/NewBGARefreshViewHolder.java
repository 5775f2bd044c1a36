/*
 * Builds a pull-to-refresh header in which a still image steps through 65 frames and scales with
 * the pull, and an AnimationDrawable plays while refreshing. The header view is inflated once in
 * getRefreshHeaderView, and its ImageViews and animation are cached there for handleScale and the
 * state methods. Those methods therefore depend on getRefreshHeaderView having run first.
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

/**
 * Matches MusicRefreshViewHolder member for member, with the same layout, frames and 0.015 step.
 */
public class NewBGARefreshViewHolder extends cn.bingoogolapple.refreshlayout.BGARefreshViewHolder {

    /**
     * Obtained from image_refreshing's drawable and started in both the release and refreshing
     * states.
     */
    private AnimationDrawable mHeaderAD;
    /**
     * Both stay null until getRefreshHeaderView runs; every state method dereferences them.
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

    public NewBGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // A lazy, one-time inflate, so the findViewById lookups and the drawable cast happen only
        // once.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_music, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            image_refreshing = (ImageView) mRefreshHeaderView.findViewById(R.id.image_refreshing);
            image_show = (ImageView) mRefreshHeaderView.findViewById(R.id.image_show);
            // Throws ClassCastException unless the layout gives image_refreshing an
            // AnimationDrawable.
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
        // For scale above 0.97 the last frame is shown. This matters from 0.975 upward, where the
        // bucket loop finds no match.
        if (scale>0.97){
            image_show.setImageResource(imageResource[imageResource.length -1]);
        }
        // Bucket i covers [i × 0.015, (i + 1) × 0.015). Scale 0.2 gives i = 13 (0.195 ≤ 0.2 <
        // 0.21), showing image_refresh_14. A negative scale leaves the frame unchanged.
        for (int i = 0; i <imageResource.length; i++) {
                if (scale >= i * scaleBase && scale < (i + 1) * scaleBase) {
                    image_show.setImageResource(imageResource[i]);
                    break;
                }
            }
        // Scale is applied as is, so the image is larger than its layout size when scale exceeds
        // 1.
        image_show.setScaleX(scale);
        image_show.setScaleY(scale);
    }

    /**
     * Does nothing; visibility stays as the previous state left it.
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
        // Starting here as well as on release keeps the animation running once the refresh starts.
        mHeaderAD.start();
    }

    /**
     * 结束刷新
     */
    @Override
    public void onEndRefreshing() {
        // Shows the still image again, ready for the next pull.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

}

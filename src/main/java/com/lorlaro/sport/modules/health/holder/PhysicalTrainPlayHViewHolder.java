/*
 * Binds one item of a video list shown during playback: a cover, the video name, and a label that
 * shows either the duration or a now-playing marker. The first adapter position also shows an
 * extra leading view that every other row hides.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;

public class PhysicalTrainPlayHViewHolder extends BaseViewHolder<PhysicalTranVideoBean> {
    View view;
    ImageView iv_play;
    TextView tv_video_time;
    ImageView iv_xunlian_mohu;
    TextView tv_name;

    public PhysicalTrainPlayHViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        view = $(R.id.view);
        iv_play = $(R.id.iv_play);
        tv_video_time = $(R.id.tv_video_time);
        iv_xunlian_mohu = $(R.id.iv_xunlian_mohu);
        tv_name = $(R.id.tv_name);
    }

    @Override
    public void setData(PhysicalTranVideoBean data) {
        super.setData(data);
        // Every row other than position 0 hides this view explicitly, so a holder reused away from
        // position 0 loses it.
        if (getAdapterPosition() == 0) {//第一个
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(data.getCover())
                .asBitmap()
                .dontAnimate()
                .into(iv_xunlian_mohu);

        tv_name.setText(data.getName());

        // play_status is read from the field directly; 1 hides the play icon and replaces the
        // duration with the now-playing text on a blue background, and any other value brings back
        // the icon, the duration and the grey background.
        if (data.play_status == 1) {//当前播放项
            iv_play.setVisibility(View.GONE);
            tv_video_time.setText("当前播放");
            tv_video_time.setBackgroundResource(R.drawable.gj_bg_radiu_8_blue_top);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            tv_video_time.setText(data.getTime());
            tv_video_time.setBackgroundResource(R.drawable.gj_bg_radiu_8_grey_shallow_top);
        }
    }
}

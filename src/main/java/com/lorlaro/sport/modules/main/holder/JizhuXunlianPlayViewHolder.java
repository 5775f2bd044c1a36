/*
 * Binds one training video entry into a list row: it loads the cover, sets the title, shows the
 * view with id view only on the first row, and sets the time label to either the currently playing
 * state or the formatted duration, based on play_status. The $ lookups in the field initialisers
 * run after the superclass constructor has returned.
 */
package com.lorlaro.sport.modules.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class JizhuXunlianPlayViewHolder extends BaseViewHolder<JizhuxunlianBean> {

    View view= $(R.id.view);
    ImageView iv_xunlian_mohu=$(R.id.iv_xunlian_mohu);
    ImageView iv_play=$(R.id.iv_play);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_video_time=$(R.id.tv_video_time);

    public JizhuXunlianPlayViewHolder(ViewGroup parent, int res) {
        super(parent, res);

    }

    @Override
    public void setData(JizhuxunlianBean data) {
        super.setData(data);
        // The position is read at bind time. Both branches set the visibility because a recycled
        // holder keeps the state from its previous item.
        if (getAdapterPosition()==0){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(data.getVedio_cover()).asBitmap().dontAnimate().into(iv_xunlian_mohu);
        tv_name.setText(data.getTitle());

        // play_status 1 means the row is playing: the play icon is hidden and the label shows 当前播放
        // on the green background. Any other value, including 0, shows the icon and the duration
        // on the grey background.
        if (data.play_status == 1) {
            iv_play.setVisibility(View.GONE);
            tv_video_time.setText("当前播放");
            tv_video_time.setBackgroundResource(R.drawable.gj_bg_radiu_8_green_top);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            // time arrives as a string, is turned into an int by StringUtils.parseInt and is then
            // passed to CommonUtils.paserSecond2 for display.
            tv_video_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));
            tv_video_time.setBackgroundResource(R.drawable.gj_bg_radiu_8_grey_shallow_top);
        }
    }
}

/*
 * Fills one row of a person's sport-record list from a SportTaskPersonRecordBean. The row shows an
 * optional date header, the project icon and name, the target time and count beside the achieved
 * count, the reach rate and the achieved time. A play icon appears only when the record has a
 * training video, and tapping it opens VideoActivity with that video's URL. Every view is reset on
 * each bind, because recycled rows keep what the previous item set.
 */
package com.lorlaro.sport.modules.aisport.holders;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskPersonRecordBean;
import com.lorlaro.sport.utils.DateUtil;
import com.lorlaro.sport.utils.StringUtils;

public class SportPersonRecordViewHolder extends BaseViewHolder<SportTaskPersonRecordBean> {

    TextView tv_time = (TextView) $(R.id.tv_time);
    ImageView iv_pic = (ImageView) $(R.id.iv_pic);
    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_limit = (TextView) $(R.id.tv_limit);
    TextView tv_init_result = (TextView) $(R.id.tv_init_result);
    TextView tv_reach_rate = (TextView) $(R.id.tv_reach_rate);
    TextView tv_init_time = (TextView) $(R.id.tv_init_time);
    ImageView iv_paly = (ImageView) $(R.id.iv_paly);

    public SportPersonRecordViewHolder(ViewGroup parent, int i) {
        super(parent, i);

    }

    @Override
    public void setData(final  SportTaskPersonRecordBean data) {
        super.setData(data);
        // The date header appears only on records that carry a day value, and GONE removes its
        // space, so records of the same day can sit under one header.
        if(StringUtils.isNotEmpty(data.getDate_day())){
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(data.getDate_day());
        }else{
            tv_time.setVisibility(View.GONE);
        }
        GlideApp.loadImage(data.getSmall_icon(), iv_pic);
        tv_name.setText(data.getProject_name());
        // The target line joins the target duration formatted by DateUtil with the target count,
        // for example "目标：时长:<time>，次数:5".
        tv_limit.setText("目标：时长:" + DateUtil.getTimeText2(data.getTarget_time())+ "，次数:"+ data.getTarget_num());
        tv_init_result.setText(data.getActual_num());
        tv_reach_rate.setText(data.getReach_rate());
        // actual_time arrives as a string, so it is parsed to a long before DateUtil formats it as
        // a duration.
        tv_init_time.setText(DateUtil.getTimeText(StringUtils.parseLong(data.getActual_time())));
        if (StringUtils.isNotEmpty(data.getTrain_video())) {
            iv_paly.setVisibility(View.VISIBLE);
        } else {
            iv_paly.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures the final data parameter, so a tap
        // always plays the video of the item now shown. The video check is repeated inside the
        // click.
        iv_paly.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (StringUtils.isNotEmpty(data.getTrain_video())) {
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("video_url", data.getTrain_video());
                    getContext().startActivity(intent);
                }
            }
        });

    }

}

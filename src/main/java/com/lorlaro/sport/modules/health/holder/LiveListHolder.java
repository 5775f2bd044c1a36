/*
 * Styles a live-session list card. Four text views are looked up from the layout. Each bind passes
 * the card container to ShadowDrawable with a white fill, a shadow colour, sizes of 8dp and 5dp
 * converted by dp2px, and offsets of 0 and 5. These are the same values HeartTestListHolder uses
 * for its card, so the two lists share one look.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.LiveBean;
import com.lorlaro.sport.utils.DisplayUtil;

public class LiveListHolder extends BaseViewHolder<LiveBean> {
    RelativeLayout rl_bg = $(R.id.rl_bg);
    TextView tv_cate_name = $(R.id.tv_cate_name);
    TextView tv_live_name = $(R.id.tv_live_name);
    TextView tv_live_time = $(R.id.tv_live_time);
    TextView tv_yuyue_num = $(R.id.tv_yuyue_num);



    public LiveListHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(final LiveBean data) {
        super.setData(data);

        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(getContext(), 8), Color.parseColor("#5097B4CE"), DisplayUtil.dp2px(getContext(), 5), 0, 5);

    }
}

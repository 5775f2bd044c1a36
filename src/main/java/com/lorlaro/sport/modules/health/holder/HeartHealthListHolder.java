/*
 * Binds one heart-test card: a shadowed white background, the cover image, the title, and two
 * counts formatted as text. A tap on the card posts an HHItemClickEvent carrying the bound bean to
 * the shared bus instead of navigating, so the subscriber registered there decides what happens.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.event.HHItemClickEvent;
import com.lorlaro.sport.utils.DisplayUtil;

public class HeartHealthListHolder extends BaseViewHolder<HeartTestBean> {
    ImageView iv_p = $(R.id.iv_p);
    TextView tv_p_name = $(R.id.tv_p_name);
    TextView tv_person_num = $(R.id.tv_person_num);
    TextView tv_num = $(R.id.tv_num);
    FrameLayout rl_bg = $(R.id.rl_bg);

    public HeartHealthListHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(final HeartTestBean data) {
        super.setData(data);
        // Sizes are given in dp and converted through DisplayUtil.dp2px before they reach
        // ShadowDrawable, along with the fill colour, the shadow colour and two zero offsets.
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(getContext(), 8), Color.parseColor("#30626262"), DisplayUtil.dp2px(getContext(), 5), 0, 0);
        Glide.with(getContext()).load(data.getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_p);
        tv_p_name.setText(data.getTitle());
        tv_person_num.setText(data.getTotal_student() + "人已测");
        tv_num.setText(data.getTotal_question() + "题");
        // A new listener is attached on each bind and captures the current bean, which is why the
        // parameter is final, so a recycled card reports the item it now shows.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HHItemClickEvent(data));
            }
        });
    }
}

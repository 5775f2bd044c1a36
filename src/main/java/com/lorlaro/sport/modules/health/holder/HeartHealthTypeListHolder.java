/*
 * Binds one HeartTestBean to a list row. The constructor looks up the row's views once, and
 * setData, which runs on each bind, styles the card background, loads the cover image and fills in
 * the title, tested count and question count.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.utils.DisplayUtil;

public class HeartHealthTypeListHolder  extends BaseViewHolder<HeartTestBean> {

    ImageView iv_p;

    TextView tv_p_name;

    TextView tv_person_num;

    TextView tv_num;

    FrameLayout rl_bg;

    public HeartHealthTypeListHolder(ViewGroup parent,@LayoutRes int id) {
        super(parent, id);
        // Lookups happen once per holder, so later binds reuse these references instead of
        // searching the view tree again.
        this.iv_p = $(R.id.iv_p);
        this.tv_p_name = $(R.id.tv_p_name);
        this.tv_person_num = $(R.id.tv_person_num);
        this.tv_num = $(R.id.tv_num);
        this.rl_bg = $(R.id.rl_bg);
    }

    @Override
    public void setData(HeartTestBean data) {
        super.setData(data);

        // The dp sizes are converted to pixels for the current screen density before they reach
        // ShadowDrawable.
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(),8),
                Color.parseColor("#30626262"), DisplayUtil.dp2px(getContext(),5), 0, 0);
        Glide.with(getContext()).load(data.getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_p);
        tv_p_name.setText(data.getTitle());
        // The count is concatenated with a suffix, so a total of 12 shows as "12人已测".
        tv_person_num.setText(data.getTotal_student()+"人已测");
        tv_num.setText(data.getTotal_question()+"题");
    }
}

/*
 * Binds one card in the physical-training list: a shadowed background, a cover image, name, title
 * and time text, and a continue badge shown only for some items. Every bind sets the badge's
 * visibility in both branches, so a recycled card never carries the badge over from the previous
 * item.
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
import com.lorlaro.sport.modules.health.bean.PhysicalTranListBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class PhysicalTrainListHolder extends BaseViewHolder<PhysicalTranListBean> {
    ImageView iv_p;
    TextView tv_p_name;
    TextView tv_p_content;
    TextView tv_time;
    FrameLayout rl_bg;
    TextView tv_continue;

    public PhysicalTrainListHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_p = $(R.id.iv_p);
        tv_p_name = $(R.id.tv_p_name);
        tv_p_content = $(R.id.tv_p_content);
        tv_time = $(R.id.tv_time);
        rl_bg = $(R.id.rl_bg);
        tv_continue = $(R.id.tv_continue);
    }

    @Override
    public void setData(PhysicalTranListBean data) {
        super.setData(data);
        // The shadow drawable is rebuilt on every bind, and its sizes are given in dp and
        // converted to pixels for the current screen density, so the card looks the same across
        // devices.
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(), 8.0F),
                Color.parseColor("#30626262"), DisplayUtil.dp2px(getContext(), 5.0F), 0, 0);
        // Caching both source and transformed bitmaps on disk lets covers reload from disk when
        // the list is scrolled back and forth.
        Glide.with(getContext())
                .load(data.getCover())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_p);

        tv_p_name.setText(data.getName());
        tv_p_content.setText(data.getTitle());
        tv_time.setText(data.getTime());
        // is_continue is parsed to an int; only 1 shows the continue label, and every other value
        // hides it with GONE so it takes no layout space.
        if (StringUtils.parseInt(data.getIs_continue()) == 1) {//1显示，其余不显示
            tv_continue.setVisibility(View.VISIBLE);
        } else {
            tv_continue.setVisibility(View.GONE);
        }
    }
}

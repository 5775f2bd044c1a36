/*
 * Binds one CollectHealthBean to a card row in a recycler list. Taps on the card go to a
 * caller-supplied OnItemClick callback as the adapter position. The constructor looks up each view
 * once, and setData refills them on every bind.
 */
package com.lorlaro.sport.modules.personal.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.personal.beans.CollectHealthBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class CollectHealthQuestionHolder extends BaseViewHolder<CollectHealthBean> {


    RelativeLayout rl_bg;
    TextView tv_title;
    TextView tv_name;
    TextView tv_zhuanjia;
    TextView tv_jigou;

    TextView tv_content;
    TextView tv_time;
    TextView tv_support_num;

    ImageView head_img;

    /**
     * Set at construction and called on card taps, so it must be non-null before any tap.
     */
    OnItemClick onItemClick;

    public CollectHealthQuestionHolder(ViewGroup parent, int viewType, OnItemClick onItemClick) {
        super(parent, viewType);
        rl_bg=$(R.id.rl_bg);
        tv_title=$(R.id.tv_title);
        tv_name=$(R.id.tv_name);
        tv_zhuanjia=$(R.id.tv_zhuanjia);
        tv_jigou=$(R.id.tv_jigou);
        tv_content=$(R.id.tv_content);
        tv_time=$(R.id.tv_time);
        tv_support_num=$(R.id.tv_support_num);

        head_img=$(R.id.head_img);

        this.onItemClick=onItemClick;

    }

    @Override
    public void setData(final CollectHealthBean bean) {
        super.setData(bean);


        // Applies a white shadowed background to the card on every bind, with two 5dp sizes and a
        // translucent grey shadow colour given in #AARRGGBB form.
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(), 5),
                Color.parseColor("#153F3F3F"), DisplayUtil.dp2px(getContext(), 5),
                0, 0);

        CommonUtils.load_head(getContext(),bean.getAnswerer_head_img(),head_img);
        tv_title.setText(bean.getQ_desc());
        tv_name.setText(bean.getAnswerer_name());
        // A parsed a_type of 1 shows both labels. Any other result hides both with GONE, so they
        // take no layout space.
        if (StringUtils.parseInt(bean.getA_type())==1){
            tv_zhuanjia.setVisibility(View.VISIBLE);
            tv_jigou.setVisibility(View.VISIBLE);
        }else {
            tv_zhuanjia.setVisibility(View.GONE);
            tv_jigou.setVisibility(View.GONE);
        }

        // Set even while the label is hidden; the getter turns null into an empty string.
        tv_jigou.setText(bean.getAnswerer_shop_name());

        tv_content.setText(bean.getA_desc());

        tv_time.setText(bean.getCreate_time());

        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        tv_support_num.setText(String.valueOf(bean.getLike_num()));

        // A new listener is attached on each bind. getAdapterPosition is read when the click
        // happens, so it reports the row's current position rather than its position at bind time.
        rl_bg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onItemClick.itemClick(getAdapterPosition());
            }
        });
    }
    /**
     * Implemented by the owner to react to a tapped row by its position.
     */
    public interface OnItemClick {

        void itemClick(int position);

    }
}

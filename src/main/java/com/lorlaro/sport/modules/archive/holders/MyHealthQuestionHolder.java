/*
 * Binds one health question to a list row: the asker's avatar, name, time and description, a line
 * with answer and view counts, an unread badge, and markers for review and completion. Each
 * marker's visibility is set in every branch, so a reused row shows no leftover state from an
 * earlier item. Taps on the card are passed to the OnItemClick given at construction, with the
 * row's adapter position.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class MyHealthQuestionHolder extends BaseViewHolder<HealthQuestionBean> {
    RelativeLayout rl_bg = $(R.id.rl_bg);
    ImageView head_img =$(R.id.head_img);
    ImageView iv_shenhe =$(R.id.iv_shenhe);
    ImageView iv_done =$(R.id.iv_done);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_time = $(R.id.tv_time);
    TextView tv_content = $(R.id.tv_content);
    TextView tv_view_num = $(R.id.tv_view_num);
    TextView tv_red_num = $(R.id.tv_red_num);
    TextView tv_yinyong = $(R.id.tv_yinyong);
    OnItemClick onItemClick;

    public MyHealthQuestionHolder(ViewGroup parent, int itemType, OnItemClick onItemClick) {
        super(parent, itemType);
        this.onItemClick = onItemClick;
    }


    @Override
    public void setData(HealthQuestionBean data) {
        super.setData(data);
        CommonUtils.load_head(getContext(),data.getStudent_head_img(),head_img);
        // State 2 shows the review marker and always hides the done marker. Only for other states
        // does end_state decide, and 0 keeps the done marker hidden.
        if (StringUtils.parseInt(data.getState())==2) {
            iv_shenhe.setVisibility(View.VISIBLE);
            iv_done.setVisibility(View.GONE);
        } else {
            iv_shenhe.setVisibility(View.GONE);
            if (StringUtils.parseInt(data.getEnd_state())==0) {
                iv_done.setVisibility(View.GONE);
            } else {
                iv_done.setVisibility(View.VISIBLE);
            }
        }

        tv_name.setText(data.getStudent_name());
        tv_time.setText(data.getCreate_time());
        tv_content.setText(data.getQ_desc());
        // Example: 3 answers and 120 views produce "3 人回答 · 120 次阅读".
        tv_view_num.setText(data.getAnswer_num() + " 人回答 · " +data.getView_num() + " 次阅读");
        // The badge is hidden for a count of zero or below. Counts above 99 are capped in the
        // display: 150 shows "99+", while 99 shows "99".
        if (data.getRed_num()>0) {
            tv_red_num.setVisibility(View.VISIBLE);
            if (data.getRed_num()>99) {
                tv_red_num.setText("99+");
            } else {
                tv_red_num.setText(String.valueOf(data.getRed_num()));
            }
        } else {
            tv_red_num.setVisibility(View.GONE);
        }
        // Any non-zero focus value shows the tv_yinyong label; only 0 hides it.
        if (data.getQ_focus()==0) {
            tv_yinyong.setVisibility(View.GONE);
        } else {
            tv_yinyong.setVisibility(View.VISIBLE);
        }
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"),DisplayUtil.dp2px(getContext(),5), Color.parseColor("#33626262"),DisplayUtil.dp2px(getContext(),5),0,0);
        // The listener is replaced on each bind, and the position is read when the tap happens.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.itemClick(getAdapterPosition());
            }
        });
    }

    public interface OnItemClick {
        void itemClick(int position);
    }
}

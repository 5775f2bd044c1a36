/*
 * Binds one question summary into a list card: asker head and name, time, question text, answer
 * and view counts, and the focus and done markers. The card's background shadow is reapplied on
 * each bind. A tap on the card is passed to the OnItemClick given to the constructor, along with
 * the row's current adapter position.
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

public class HealthQuestionHolder extends BaseViewHolder<HealthQuestionBean> {
    /**
     * Taken from the constructor and called directly on every card tap, so it must be non-null.
     */
    OnItemClick onItemClick;
    RelativeLayout rl_bg;
    ImageView head_img;
    TextView tv_name;
    TextView tv_time;
    TextView tv_content;
    TextView tv_view_num;
    ImageView iv_done;
    TextView tv_fouse;
    public HealthQuestionHolder(ViewGroup parent, int res, OnItemClick clickListenter) {
        super(parent, res);
        rl_bg=$(R.id.rl_bg);
        head_img=$(R.id.head_img);
        tv_name=$(R.id.tv_name);
        tv_time=$(R.id.tv_time);
        tv_content=$(R.id.tv_content);
        tv_view_num=$(R.id.tv_view_num);
        iv_done=$(R.id.iv_done);
        tv_fouse=$(R.id.tv_fouse);
        this.onItemClick=clickListenter;

    }
    @Override
    public void setData(final HealthQuestionBean data) {
        super.setData(data);
        CommonUtils.load_head(getContext(),data.getStudent_head_img(),head_img);
        tv_time.setText(data.getCreate_time());
        tv_content.setText(data.getQ_desc());
        // A q_focus of 0 hides tv_fouse; any other value shows it.
        if(data.getQ_focus()==0)
        {
            tv_fouse.setVisibility(View.GONE);
        }else {
            tv_fouse.setVisibility(View.VISIBLE);
        }
        // For example, answer_num 3 and view_num 120 give "3 人回答 · 120 次阅读".
        tv_view_num.setText(data.getAnswer_num()+" 人回答 · "+data.getView_num()+" 次阅读");
        // end_state is parsed through StringUtils.parseInt; 0 hides iv_done and any other result
        // shows it.
        if(StringUtils.parseInt(data.getEnd_state())==0)
        {
            iv_done.setVisibility(View.GONE);
        }else {
            iv_done.setVisibility(View.VISIBLE);
        }
        tv_name.setText(data.getStudent_name());
        // The shadow background is set again on every bind, with its sizes given in dp and
        // converted to pixels for the device through DisplayUtil.dp2px.
        ShadowDrawable.setShadowDrawable(rl_bg,Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(), 5.0F),Color.parseColor("#33626262")
                ,DisplayUtil.dp2px(getContext(),5.0F),0,0);
// The position is read at tap time, not bind time, so the callback gets the row's current place in
// the adapter.
rl_bg.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onItemClick.itemClick(getAdapterPosition());
    }
});
    }

    /**
     * Implemented by whoever creates the holder, so the card tap can be handled outside it.
     */
    public interface OnItemClick{
        void itemClick(int position);
    }
}

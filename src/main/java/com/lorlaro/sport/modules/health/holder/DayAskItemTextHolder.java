/*
 * Binds one text answer of a daily quiz: a letter badge and the answer text, restyled for the
 * checked, right or wrong state in the same way as the picture answers in DayAskItemImageHolder.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.DayAskItemBean;

public class DayAskItemTextHolder extends BaseViewHolder<DayAskItemBean> {

    TextView tv_content, tv_text;

    public DayAskItemTextHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_content = $(R.id.tv_content);
        tv_text = $(R.id.tv_text);
    }

    @Override
    public void setData(DayAskItemBean data) {
        super.setData(data);
        // A null text is shown as an empty string.
        tv_content.setText(data.text == null ? "" : data.text);
        // The letter follows the position: 0 gives "A", 1 gives "B".
        tv_text.setText(String.valueOf((char) (65 + getAdapterPosition())));

        // Defaults are applied first because holders are recycled. Then only the first true flag
        // among showCheckBg, showRightBg and showWrongBg takes effect, so a bean with both check
        // and wrong set looks checked.
        tv_content.setTextColor(Color.parseColor("#333333"));
        tv_text.setTextColor(Color.parseColor("#333333"));
        tv_text.setBackgroundResource(R.drawable.dot_day_ask_normal);

        if (data.showCheckBg) {
            tv_content.setTextColor(Color.parseColor("#2A8CF8"));
            tv_text.setBackgroundResource(R.drawable.dot_day_ask_check);
            tv_text.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showRightBg) {
            tv_content.setTextColor(Color.parseColor("#31E4AF"));
            tv_text.setBackgroundResource(R.drawable.dot_day_ask_right);
            tv_text.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showWrongBg) {
            tv_content.setTextColor(Color.parseColor("#FF6474"));
            tv_text.setBackgroundResource(R.drawable.dot_day_ask_wrong);
            tv_text.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}

/*
 * Binds one lettered text option: the position gives the letter, and the checked flag switches the
 * content color and the letter badge between highlighted and normal styles.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;

public class HeartHealthItemTextHolder extends BaseViewHolder<HeartHealthItemBean> {

    public TextView text_index = (TextView) $(R.id.text_index);
    public TextView tv_content = (TextView) $(R.id.tv_content);
    public HeartHealthItemTextHolder(ViewGroup parent, int layout) {
        super(parent, layout);

    }


    @Override
    public void setData(final HeartHealthItemBean data) {
        super.setData(data);

        tv_content.setText(data.text==null?"":data.text);
        // 65 is the char code of 'A', so position 0 reads A and 3 reads D.
        text_index.setText(String.valueOf((char) (getAdapterPosition() + 65)));
        // Both branches set the content color, the letter color and the badge, so nothing from a
        // previous checked state survives recycling.
        if (data.showCheckBg) {
            tv_content.setTextColor(Color.parseColor("#446BEB"));
            text_index.setBackgroundResource(R.drawable.dot_day_ask_check);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_content.setTextColor(Color.parseColor("#333333"));
            text_index.setTextColor(Color.parseColor("#333333"));
            text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
        }
    }

}

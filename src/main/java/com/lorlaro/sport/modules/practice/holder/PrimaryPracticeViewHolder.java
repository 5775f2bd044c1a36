/*
 * Binds one row of the question-type list. The constructor builds the row through the base holder
 * and looks up tv_title, and setData writes the row's string into it.
 */
package com.lorlaro.sport.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.R;

/**
 * 练习题型列表的一行：显示题型名称。
 */
public class PrimaryPracticeViewHolder extends BaseViewHolder<String> {

    public TextView tv_title;

    public PrimaryPracticeViewHolder(ViewGroup viewGroup, @LayoutRes int resId) {
        super(viewGroup, resId);
        tv_title = (TextView) $(R.id.tv_title);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        tv_title.setText(data);
    }
}

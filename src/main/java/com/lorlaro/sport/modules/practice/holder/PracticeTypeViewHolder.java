package com.lorlaro.sport.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.PracticeTypeBean;

public class PracticeTypeViewHolder extends BaseViewHolder<PracticeTypeBean> {

    public TextView tv_left;
    TextView tv_right;

    public PracticeTypeViewHolder(ViewGroup viewGroup, @LayoutRes int resId) {
        super(viewGroup, resId);
        tv_left = (TextView) $(R.id.tv_left);
        tv_right = (TextView) $(R.id.tv_right);
    }

    @Override
    public void setData(PracticeTypeBean data) {
        super.setData(data);
        // Only position 1 replaces the left label with the grade string; other rows keep whatever
        // the view already shows.
        if (getAdapterPosition() == 1) {
            tv_left.setText(getContext().getResources().getString(R.string.grade));
        }
        // data.name fills the right label for every row.
        tv_right.setText(data.name);
    }


}

/*
 * Binds a type row: the right label shows the bean's name, and the left label depends on the
 * adapter position.
 */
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
    /**
     * Left text read from the freshly inflated layout before any bind, so rows other than position
     * 1 can get it back after a recycled holder showed the grade string.
     */
    private final CharSequence defaultLeftText;

    public PracticeTypeViewHolder(ViewGroup viewGroup, @LayoutRes int resId) {
        super(viewGroup, resId);
        tv_left = (TextView) $(R.id.tv_left);
        tv_right = (TextView) $(R.id.tv_right);
        defaultLeftText = tv_left.getText();
    }

    @Override
    public void setData(PracticeTypeBean data) {
        super.setData(data);
        // Only position 1 replaces the left label with the grade string; other rows show the
        // layout's original left text.
        if (getAdapterPosition() == 1) {
            tv_left.setText(getContext().getResources().getString(R.string.grade));
        } else {
            tv_left.setText(defaultLeftText);
        }
        // Set on every bind, so a recycled row never keeps the previous name.
        tv_right.setText(data.name);
    }


}

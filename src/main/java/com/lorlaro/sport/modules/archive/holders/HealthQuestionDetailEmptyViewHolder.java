/*
 * Binds nothing of its own for a question-detail item: the bean only goes to the base class, so
 * the row shows its inflated layout as it is.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;

public class HealthQuestionDetailEmptyViewHolder extends BaseViewHolder<HealthQuestionDetailBean> {

    public HealthQuestionDetailEmptyViewHolder(ViewGroup parent, int viewType) {
        super(parent,viewType);
    }

    @Override
    public void setData(HealthQuestionDetailBean bean) {
        super.setData(bean);
    }

}

/*
 * Binds a QaInfoBean to a single-text row that shows only its title; the other fields are not used
 * here.
 */
package com.lorlaro.sport.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.personal.beans.QaInfoBean;

public class QaInfoListHolder extends BaseViewHolder<QaInfoBean> {
    TextView tv_item_qa_info;

    public QaInfoListHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        tv_item_qa_info=$(R.id.tv_item_qa_info);
    }

    @Override
    public void setData(QaInfoBean bean) {
        super.setData(bean);
        // The title is passed to setText as is, even when null.
        tv_item_qa_info.setText(bean.title);


    }
}

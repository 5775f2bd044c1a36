/*
 * Shows only the content text of an AssessmentOptionItemBean in one TextView, without the
 * lettering or selection styling that AssessmentOptionItemHolder applies to the same bean.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.AssessmentOptionItemBean;

public class AssessmentZhengzhuangItemHolder extends BaseViewHolder<AssessmentOptionItemBean> {

    TextView tv_content;

    public AssessmentZhengzhuangItemHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_content = $(R.id.tv_content);
    }

    @Override
    public void setData(AssessmentOptionItemBean data) {
        super.setData(data);
        tv_content.setText(data.content);
    }
}

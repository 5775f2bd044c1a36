/*
 * Binds one risk entry of an assessment result list into a row: a numbered title with the project
 * name, the effect text and a cover image.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;
import com.lorlaro.sport.utils.ImageLoaderUtils;

public class AssessmentBadResultHolder extends BaseViewHolder<AssessmentBadResult> {

    TextView tv_name, tv_content;
    ImageView iv_content;

    public AssessmentBadResultHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_name = $(R.id.tv_name);
        tv_content = $(R.id.tv_content);
        iv_content = $(R.id.iv_content);
    }

    @Override
    public void setData(AssessmentBadResult data) {
        super.setData(data);
        // The risk number is the adapter position plus one, so the first row reads "风险1：" followed
        // by the project name, the second "风险2：", and so on.
        tv_name.setText("风险" + (getAdapterPosition() + 1) + "：" + data.getProject());
        tv_content.setText(data.getEffect());
        // The cover is drawn into iv_content through ImageLoaderUtils, using the context of this
        // holder's view.
        ImageLoaderUtils.loadImage(getContext(),data.cover,iv_content);
    }
}

/*
 * Binds the bottom row of the examination result list; it passes the item to
 * BaseViewHolder.setData and sets no views of its own.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;

public class HealthExaminationResultBottomHolder extends BaseViewHolder<HealthExaminationResultBean> {

    public HealthExaminationResultBottomHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(HealthExaminationResultBean data) {
        super.setData(data);
    }
}

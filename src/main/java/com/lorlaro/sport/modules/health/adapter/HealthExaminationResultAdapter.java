/*
 * Shows an examination report as a list with a header row, body rows and a footer row. The row
 * kind is read from each item's item_type, and OnCreateViewHolder maps that number to one of three
 * holders.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.sport.modules.health.holder.HealthExaminationResultBottomHolder;
import com.lorlaro.sport.modules.health.holder.HealthExaminationResultHolder;
import com.lorlaro.sport.modules.health.holder.HealthExaminationResultTopHolder;

/**
 * 体检报告体测详情展示ADAPTER
 */
public class HealthExaminationResultAdapter extends RecyclerArrayAdapter<HealthExaminationResultBean> {
    public HealthExaminationResultAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 selects the top holder, 1 the normal result holder and 2 the bottom holder. Any other
        // value, for example 5, falls back to the normal result holder.
        if (viewType == 0) {
            return new HealthExaminationResultTopHolder(parent, R.layout.item_health_examination_result_top);
        } else if (viewType == 1) {
            return new HealthExaminationResultHolder(parent, R.layout.item_health_examination_result);
        } else if (viewType == 2) {
            return new HealthExaminationResultBottomHolder(parent, R.layout.item_health_examination_result_bottom);
        } else {
            return new HealthExaminationResultHolder(parent, R.layout.item_health_examination_result);
        }
    }

    @Override
    public int getViewType(int position) {
        // The item itself decides its layout, so whoever fills the list has to set item_type to 0
        // for the header, 1 for body rows and 2 for the footer.
        return getItem(position).item_type;
    }
}

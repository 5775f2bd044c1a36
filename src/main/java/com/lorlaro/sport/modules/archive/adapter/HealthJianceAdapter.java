/*
 * Lists the info entries of a health monitor data response in a recycler list, binding each one
 * through HealthJIanceHolder with the item_health_jiance layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.HealthJIanceHolder;
import com.lorlaro.sport.modules.main.vo.response.HealthMonitorDataResponse;

public class HealthJianceAdapter extends RecyclerArrayAdapter<HealthMonitorDataResponse.DataBean.InfoBean>{

    public HealthJianceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row uses this one holder and layout.
        return new HealthJIanceHolder(parent,R.layout.item_health_jiance);
    }
}

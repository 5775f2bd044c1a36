/*
 * Lists BaikeListBean items in a recycler list, binding each one through HealthBaikeViewHolder
 * along with the adapter's ShowUsagePopLisenter.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.HealthBaikeViewHolder;
import com.lorlaro.sport.modules.archive.presenter.ShowUsagePopLisenter;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;

public class HealthBaikeAdapter extends RecyclerArrayAdapter<BaikeListBean>{

    public ShowUsagePopLisenter lisenter;
    public HealthBaikeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when each holder is created, so setLisenter must run before rows
        // are built. Holders made earlier keep whatever they got, which is null if the listener
        // was never set.
        return new HealthBaikeViewHolder(parent,R.layout.item_health_baike,lisenter);
    }

    public void setLisenter(ShowUsagePopLisenter lisenter) {
        this.lisenter = lisenter;
    }
}

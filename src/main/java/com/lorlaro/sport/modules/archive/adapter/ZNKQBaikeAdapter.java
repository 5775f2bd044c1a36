/*
 * Binds a list of BaikeListBean items to rows that use the item_znkq_baike layout. Each row is
 * built as a HealthBaikeViewHolder and is given the ShowUsagePopLisenter currently set on the
 * adapter.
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

public class ZNKQBaikeAdapter extends RecyclerArrayAdapter<BaikeListBean> {

    public ShowUsagePopLisenter lisenter;

    public ZNKQBaikeAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives whatever the field holds at creation time, which is null until
        // setLisenter runs, so set the listener before any rows are built.
        return new HealthBaikeViewHolder(parent, R.layout.item_znkq_baike,lisenter);
    }

    public void setLisenter(ShowUsagePopLisenter lisenter) {
        this.lisenter = lisenter;
    }
}

/*
 * Binds BaikeListBean items to a recycler list using CollectBaikeViewHolder over
 * item_collect_baike. It passes each new holder the ShowUsagePopLisenter stored on the adapter.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.CollectBaikeViewHolder;
import com.lorlaro.sport.modules.archive.presenter.ShowUsagePopLisenter;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;

public class CollectBaikeAdapter extends RecyclerArrayAdapter<BaikeListBean> {
    public CollectBaikeAdapter(Context context) {
        super(context);
    }

    /**
     * Public and also settable through setLisenter; it stays null until one of them assigns it.
     */
    public ShowUsagePopLisenter lisenter;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read only when a holder is created, so it must be set before rows are
        // laid out; holders created earlier keep whatever value, possibly null, was stored then.
        return new CollectBaikeViewHolder(parent, R.layout.item_collect_baike, lisenter);
    }

    public void setLisenter(ShowUsagePopLisenter lisenter) {
        this.lisenter = lisenter;
    }
}

/*
 * Supplies heart test rows to a list: the inherited array adapter holds HeartTestBean items, and
 * each row is built by a HeartHealthListHolder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.holder.HeartHealthListHolder;

public class HeartHealthAdapter extends RecyclerArrayAdapter<HeartTestBean> {


    public HeartHealthAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One row type serves all items; viewType is ignored because getViewType is not
        // overridden.
        return new HeartHealthListHolder(parent, R.layout.item_heart_health);
    }


}

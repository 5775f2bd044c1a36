/*
 * Supplies support rows for a popup list: the inherited array adapter holds ZoneSupportBean items,
 * and each row is built by a SupportInPopViewHolder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.archive.holders.SupportInPopViewHolder;

public class SupportInPopAdapter extends RecyclerArrayAdapter<ZoneSupportBean> {

    public SupportInPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item gets this one holder and layout; viewType is ignored because getViewType is
        // not overridden.
        return new SupportInPopViewHolder(parent, R.layout.item_support_in_pop);
    }
}

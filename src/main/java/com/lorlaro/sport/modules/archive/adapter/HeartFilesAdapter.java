/*
 * Supplies heart file rows to a list: the inherited array adapter holds the list entries of a
 * HeartFilesListResponse, and each row is built by a HeartFilesHolder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.HeartFilesHolder;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;

public class HeartFilesAdapter extends RecyclerArrayAdapter<HeartFilesListResponse.DataBean.ListBean> {

    public HeartFilesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item gets the same holder and layout, because viewType is ignored here and
        // getViewType is not overridden.
        return new HeartFilesHolder(parent, R.layout.item_heart_files);
    }
}

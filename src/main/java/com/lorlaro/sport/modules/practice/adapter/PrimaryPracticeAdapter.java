/*
 * Adapts a list of plain strings to a RecyclerArrayAdapter list, creating each row holder as a
 * PrimaryPracticeViewHolder bound to the item_primary_pracitce layout.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.holder.PrimaryPracticeViewHolder;

public class PrimaryPracticeAdapter extends RecyclerArrayAdapter<String> {


    public PrimaryPracticeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder and layout; binding each string to the row is left
        // to the holder.
        return new PrimaryPracticeViewHolder(parent,R.layout.item_primary_pracitce);
    }

}

/*
 * Base RecyclerView adapter that holds a data list, an item click listener and an optional cap on
 * the number of rows shown. setDataList and setItemCount call notifyDataSetChanged, and
 * addDataList does so when it appends, so the list redraws.
 */
package com.lorlaro.sport.modules.main.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.interfaces.OnItemClickListener;

import java.util.List;

public abstract class BaseAdapter<D,T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected List<D> mData;

    protected OnItemClickListener onItemClickListener;

    /**
     * -1 means the whole list. Any other value limits the count, which never exceeds mData's size.
     */
    protected int itemCount =-1;

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (mData == null)
            return 0;
        if (itemCount == -1)
            return mData.size();
        else
            return Math.min(itemCount, mData.size());
    }

    public void setDataList(List<D> data) {
        // Stores the caller's list object itself, so addDataList later appends into that same
        // list.
        this.mData = data;
        notifyDataSetChanged();
    }
    public List<D> getData() {
        return mData;
    }

    public void addDataList(List<D> data) {
        // Appends only after setDataList has supplied a list. While mData is null the call does
        // nothing.
        if (mData != null){
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

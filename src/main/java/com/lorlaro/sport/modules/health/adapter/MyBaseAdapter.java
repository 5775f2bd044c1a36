/*
 * Holds an item list for a RecyclerView and reports its row count, which is zero when no list is
 * set and may be capped by itemCount. setDataList and setItemCount each refresh every row, while
 * addDataList appends and refreshes only after a list has been set.
 */
package com.lorlaro.sport.modules.health.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract class MyBaseAdapter<D, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    List<D> mData;
    /**
     * A value of -1 means no override. Any other value limits the count, which never exceeds
     * mData.size().
     */
    int itemCount = -1;

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else {
            if (itemCount != -1) {
                // A cap of 3 over 10 items gives 3 rows, and a cap of 5 over 2 items gives 2.
                return Math.min(itemCount, mData.size());
            } else {
                return mData.size();
            }
        }
    }

    public void setDataList(List<D> list) {
        mData = list;
        notifyDataSetChanged();
    }
    public List<D> getData(){
        return mData;
    }

    public void addDataList(List<D> list) {
        if (mData != null) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setItemCount(int count) {
        this.itemCount = count;
        notifyDataSetChanged();
    }
}

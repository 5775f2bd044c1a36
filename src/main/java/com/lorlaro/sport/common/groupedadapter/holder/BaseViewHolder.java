/*
 * Wraps a GroupedRecyclerViewAdapter row view. Child views are looked up by id on first use and
 * cached per id, so later binds of the recycled row skip findViewById. Each setter fetches its
 * view through get and returns the holder, so calls can be chained.
 */
package com.lorlaro.sport.common.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of GroupedRecyclerViewAdapter rows: finds (and caches) the row's views by id and sets
 * their text, colours, backgrounds and visibility.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = mViews.get(viewId);
        // A miss stores whatever findViewById returned; when that is null, the id is searched
        // again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type must match the real view class, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // The id must refer to a TextView or a subclass of it, or the cast fails.
        TextView view = get(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = get(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextSize(int viewId, float size) {
        TextView view = get(viewId);
        view.setTextSize(size);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        get(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        get(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public BaseViewHolder setVisible(int viewId, int visibility) {
        get(viewId).setVisibility(visibility);
        return this;
    }
}

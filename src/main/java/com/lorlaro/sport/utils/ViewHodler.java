/*
 * Caches the child views of a list item in a SparseArray stored as the item view's tag, so
 * findViewById runs once per id per item view. The tag must hold nothing else, or the cast in get
 * fails with ClassCastException.
 */
package com.lorlaro.sport.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 条目里按 id 缓存子控件
 */
public class ViewHodler {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}

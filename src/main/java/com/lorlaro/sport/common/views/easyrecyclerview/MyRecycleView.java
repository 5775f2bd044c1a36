/*
 * Adds nothing to RecyclerView: each constructor hands its arguments straight to the matching
 * superclass constructor, so the view behaves exactly like a RecyclerView wherever a layout names
 * this class.
 */
package com.lorlaro.sport.common.views.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain RecyclerView used in layouts for lists nested in other scrolling views.
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

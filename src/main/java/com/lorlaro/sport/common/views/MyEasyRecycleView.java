package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for use inside a scrolling page: it does not scroll by itself and measures to the
 * height of all its items.
 */
public class MyEasyRecycleView extends RecyclerView {
    public MyEasyRecycleView(Context context) {
        this(context, null);
    }

    public MyEasyRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEasyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}

package com.lorlaro.sport.common.views.easyrecyclerview.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid manager that never scrolls itself, for grids laid out inside a scrolling parent.
 */
public class NoScroolGridManager extends GridLayoutManager {

    public NoScroolGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

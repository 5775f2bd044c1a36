/*
 * Gives every item of a RecyclerView the same four offsets, fixed in the constructor and never
 * changed afterwards.
 */
package com.lorlaro.sport.common.views.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (pixels) around every item: left, top, right, bottom.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to each item whatever its position, so the first and last items get the outer
        // space too: with top 8 and bottom 8, rows sit 16 pixels apart but only 8 above the first.
        outRect.set(left, top, right, bottom);
    }
}

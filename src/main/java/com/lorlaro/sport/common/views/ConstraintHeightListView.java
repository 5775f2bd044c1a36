/*
 * onMeasure replaces the height spec with an AT_MOST cap of MAX_HEIGHT_DP converted to pixels and
 * passes the width spec through unchanged.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView as tall as its rows but never taller than MAX_HEIGHT_DP; past that it scrolls.
 */
public class ConstraintHeightListView extends ListView {
    private static final int MAX_HEIGHT_DP = 300;

    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = (int) (MAX_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // The incoming height spec is dropped, so even an exact or larger parent size becomes the
        // cap; at density 3 the cap is 900 px. AT_MOST still lets a short list measure smaller.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}

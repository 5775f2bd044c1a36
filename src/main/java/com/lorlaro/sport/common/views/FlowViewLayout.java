package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping row layout of the status chart legend; same rules as FlowLayout.
 */
public class FlowViewLayout extends FlowLayout {
    public FlowViewLayout(Context context) {
        super(context);
    }

    public FlowViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

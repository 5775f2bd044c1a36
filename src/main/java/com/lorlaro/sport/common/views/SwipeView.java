package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Swipe-to-reveal row named by the open/close/swiping events; behaves as SwipeMenuLayout.
 */
public class SwipeView extends SwipeMenuLayout {
    public SwipeView(Context context) {
        super(context);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

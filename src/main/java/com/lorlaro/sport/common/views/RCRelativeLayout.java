package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round-cornered image holder of the question lists; clips like RoundAngleRelativeLayout.
 */
public class RCRelativeLayout extends RoundAngleRelativeLayout {
    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

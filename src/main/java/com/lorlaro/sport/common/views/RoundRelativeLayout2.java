/*
 * Overrides only the radius hook, so the 8dp corners are converted with the screen density at each
 * size change: density 3 gives 24px.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RoundRelativeLayout with small (8dp) corners instead of pill ends.
 */
public class RoundRelativeLayout2 extends RoundRelativeLayout {
    public RoundRelativeLayout2(Context context) {
        super(context);
    }

    public RoundRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius(int w, int h) {
        return 8 * getResources().getDisplayMetrics().density;
    }
}

/*
 * The constructor adds a 6dp inset to every side of the padding, so children sit inside the card
 * that ShadowDrawable paints after shrinking its bounds by that same radius. Corners are 8dp and
 * the shadow has no offset. At density 3 that is 18px of extra padding and a 24px corner radius.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout on a white rounded card with a soft shadow around it (see ShadowDrawable).
 */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        int shadow = (int) (6 * d);
        setPadding(getPaddingLeft() + shadow, getPaddingTop() + shadow, getPaddingRight() + shadow, getPaddingBottom() + shadow);
        ShadowDrawable.setShadowDrawable(this, Color.WHITE, (int) (8 * d), Color.parseColor("#33626262"), shadow, 0, 0);
    }
}

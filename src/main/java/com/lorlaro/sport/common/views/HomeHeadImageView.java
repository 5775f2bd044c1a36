/*
 * Adds no behaviour to CircleImageView. Its three constructors pass their arguments unchanged to
 * the matching superclass constructors.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round head photo on the home page.
 */
public class HomeHeadImageView extends CircleImageView {
    public HomeHeadImageView(Context context) {
        super(context);
    }

    public HomeHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Overrides setPressed so the pressed state drives the alpha of the whole layout: 0.6 while
 * pressed, and 1 again on release. Any alpha set elsewhere is replaced at the next change of
 * pressed state.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that dims while pressed, as click feedback.
 */
public class FilterRelativeLayout extends RelativeLayout {
    public FilterRelativeLayout(Context context) {
        super(context);
    }

    public FilterRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}

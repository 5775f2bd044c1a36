package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that dims while pressed, as click feedback.
 */
public class FilterTextView extends AppCompatTextView {
    /** Callers switch the pressed dimming off and on through this field. */
    public boolean show_click_state = true;

    public FilterTextView(Context context) {
        super(context);
    }

    public FilterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && show_click_state ? 0.6f : 1f);
    }
}

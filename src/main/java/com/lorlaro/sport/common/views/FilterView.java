/*
 * setPressed applies a grey MULTIPLY colour filter while the view is pressed and clears it on
 * release. Multiplying by grey darkens every pixel by the same factor. Clearing removes any colour
 * filter, including one set by other code.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that greys its image while pressed, as click feedback.
 */
public class FilterView extends AppCompatImageView {
    public FilterView(Context context) {
        super(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}

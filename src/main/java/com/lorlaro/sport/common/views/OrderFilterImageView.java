/*
 * Image view with one extra setter that switches between a greyscale colour filter and no filter,
 * based on an integer status.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Medal image: status 1 (not yet earned) shows it in grey; any other status in full colour.
 */
public class OrderFilterImageView extends AppCompatImageView {
    public OrderFilterImageView(Context context) {
        super(context);
    }

    public OrderFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Saturation 0 maps every pixel to grey while keeping alpha. Any status other than 1 clears
     * the filter, which also removes a filter set elsewhere.
     */
    public void setMedal_status(int medal_status) {
        if (medal_status == 1) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            clearColorFilter();
        }
    }
}

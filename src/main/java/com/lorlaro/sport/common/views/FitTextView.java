/*
 * The text size read at construction becomes the upper limit. refit runs when the text or the
 * width changes. It shrinks the size from that limit until the text fits in the width inside the
 * padding.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text size until the text fits its width.
 */
public class FitTextView extends AppCompatTextView {
    private float maxTextSize;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    private void refit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || TextUtils.isEmpty(text)) {
            return;
        }
        // A copy of the paint is measured, so the trial sizes do not touch the view's own paint
        // before the result is chosen.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // The lower limit is 8sp converted to pixels, so very long text stops shrinking at that
        // size instead of fitting.
        float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        // Steps down one pixel at a time from the maximum. For example, with maxTextSize 48px and
        // text that measures 300px in 240px of space, the loop runs until the text measures at
        // most 240px or the size reaches the lower limit.
        while (size > minSize && paint.measureText(text.toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // getWidth is 0 before the first layout, so refit returns at once and onSizeChanged does
        // the first fit.
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(w);
        }
    }
}

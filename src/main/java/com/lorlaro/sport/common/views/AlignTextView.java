package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label whose text set by setAlingText is spread evenly over the whole width (first character at
 * the left edge, last at the right), so labels of different lengths line up at both ends.
 */
public class AlignTextView extends AppCompatTextView {
    private String alignText;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlingText(String text) {
        this.alignText = text;
        // keeps the measured width and accessibility text right; drawing is done below
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (alignText == null || alignText.length() < 2 || !alignText.equals(getText().toString())) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = paint.measureText(alignText);
        float gap = Math.max(0, (width - textWidth) / (alignText.length() - 1));
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (paint.ascent() + paint.descent()) / 2f;
        float x = left;
        for (int i = 0; i < alignText.length(); i++) {
            String ch = String.valueOf(alignText.charAt(i));
            canvas.drawText(ch, x, baseline, paint);
            x += paint.measureText(ch) + gap;
        }
    }
}

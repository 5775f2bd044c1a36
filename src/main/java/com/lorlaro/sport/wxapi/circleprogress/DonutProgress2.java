/*
 * Adds an optional second text line under the label. It lets the base class draw the ring and
 * label first, then draws its own line with a paint that starts at 12sp in textPaint's colour.
 */
package com.lorlaro.sport.wxapi.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * DonutProgress with a second, smaller line of text under the centre text.
 */
public class DonutProgress2 extends DonutProgress {
    private final Paint innerBottomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String innerBottomText;

    public DonutProgress2(Context context) {
        this(context, null);
    }

    public DonutProgress2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The colour is copied once, so later changes to textPaint's colour are not followed.
        innerBottomTextPaint.setColor(textPaint.getColor());
        innerBottomTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        innerBottomTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setInnerBottomText(String innerBottomText) {
        this.innerBottomText = innerBottomText;
        invalidate();
    }

    public void setInnerBottomTextSize(float innerBottomTextSize) {
        // Paint sizes are in pixels, unlike the 12sp set in the constructor.
        innerBottomTextPaint.setTextSize(innerBottomTextSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(innerBottomText)) {
            // The line sits one main-text height below the centre plus half its own ascent: a
            // height of 200, text size 54 and ascent -36 give 100 + 54 + 18 = 172.
            float y = getHeight() / 2f + textPaint.getTextSize() - innerBottomTextPaint.ascent() / 2;
            canvas.drawText(innerBottomText, getWidth() / 2f, y, innerBottomTextPaint);
        }
    }
}

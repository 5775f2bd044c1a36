/*
 * Draws two circles with the same centre in the middle of the view, using one Paint. The outer
 * circle spans the shorter side at low alpha; the inner circle has half its radius and is opaque.
 * setColor stores the colour and invalidates the view, so onDraw repaints with it.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A dot inside a pale ring of the same colour.
 */
public class DoubleCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.GRAY;

    public DoubleCircleView(Context context) {
        this(context, null);
    }

    public DoubleCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius comes from the shorter side, so the ring always fits. A 40 by 30 view gives r
        // = 15 and an inner dot of radius 7.5.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(color);
        // setColor also sets the alpha to the colour's own, so the alpha must be set after it. An
        // alpha of 70 out of 255 makes the ring about 27% opaque.
        paint.setAlpha(70);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setAlpha(255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 2f, paint);
    }
}

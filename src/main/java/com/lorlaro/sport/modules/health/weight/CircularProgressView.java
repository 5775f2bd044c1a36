/*
 * Draws a full background ring and, over it, a rounded arc whose length follows the progress
 * percent, both with the same 3 dp stroke. setProgress clamps the value and redraws the view.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

/**
 * 说明:圆形进度条, progress 为百分比 (0..100), 从顶部顺时针画
 **/
public class CircularProgressView extends View {
    Paint backPaint;
    Paint progressPaint;
    RectF rectF = new RectF();
    float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int width = DisplayUtil.dp2px(context, 3);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(width);
        backPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(width);
        progressPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke width inside
        // the padding to keep the ring from being clipped at the view's edges.
        float half = progressPaint.getStrokeWidth() / 2;
        rectF.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        // The arc starts at -90 degrees, the top. For example, progress 25 gives a sweep of 360 *
        // 25 / 100 = 90 degrees, ending at the right-hand side.
        canvas.drawArc(rectF, -90, 360 * progress / 100, false, progressPaint);
    }

    /** Percent 0..100; values outside (or NaN) are clamped. */
    public void setProgress(float progress) {
        // For example, -5 or NaN becomes 0, 130 becomes 100, and 42.5 stays 42.5.
        if (Float.isNaN(progress) || progress < 0) {
            progress = 0;
        }
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}

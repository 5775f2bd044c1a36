/*
 * Draws a circular progress ring with a centred label. The setters only store a value and call
 * invalidate, and onDraw works out the ring's bounds and sweep from the current view size on every
 * pass, reusing one RectF. The paints are protected so a subclass can read them, as DonutProgress2
 * does with textPaint.
 */
package com.lorlaro.sport.wxapi.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, clockwise from the top, shows progress of max, with "progress + suffix" in its
 * centre.
 */
public class DonutProgress extends View {
    protected final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    protected float strokeWidth;
    private int max = 100;
    private float progress;
    private String suffixText = "%";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 6 * density;
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    /** Non-positive values are ignored. */
    public void setMax(int max) {
        // Keeping max positive means the division in onDraw never divides by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public String getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    protected String getText() {
        // The cast truncates toward zero, so 42.9 shows as "42%"; a null suffix shows the bare
        // number.
        return (int) progress + (suffixText == null ? "" : suffixText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole
        // ring inside the view.
        ring.set(half, half, getWidth() - half, getHeight() - half);
        // Progress 25 of 100 gives 90 degrees, while 150 of 100 is clamped to a full 360.
        float sweep = Math.min(progress, max) / (float) max * 360f;
        // The grey rest begins where the finished arc ends (0 degrees for a 90-degree sweep) and
        // runs 270 degrees. It is drawn first so the finished arc's round caps lie on top; -90 is
        // twelve o'clock and sweeps run clockwise.
        canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(ring, -90, sweep, false, finishedPaint);
        // Ascent is negative, so with ascent -40 and descent 10 the baseline lands 15px below the
        // centre, which centres the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText(), getWidth() / 2f, baseline, textPaint);
    }
}

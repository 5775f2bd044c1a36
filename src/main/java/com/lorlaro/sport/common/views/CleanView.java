/*
 * Both setters store a value and call invalidate; setPercent clamps its value first. onDraw fits a
 * square into the view, strokes a full light-grey ring, draws the blue progress arc over it and
 * centres the text in the middle.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Cache gauge: a ring whose coloured arc is the percent (0 to 1) of the full circle, with the
 * cache size text in the middle.
 */
public class CleanView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent = 0;
    private String text = "";

    public CleanView(Context context) {
        this(context, null);
    }

    public CleanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(26 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setPercent(float percent) {
        // Clamped so the arc never exceeds one turn: 1.3 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc rectangle is inset by half the stroke width so the thick stroke is not cut at
        // the edges; at density 2 the stroke is 20 px and the inset is 10.
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        // Centres the square along the longer side; a 300×200 view gives left 50, top 0 and size
        // 200.
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left + half, top + half, left + size - half, top + size - half);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#3F80F6"));
        // Starts at -90 degrees (twelve o'clock) and sweeps clockwise, so percent 0.25 sweeps 90
        // degrees, to three o'clock.
        canvas.drawArc(rect, -90, 360 * percent, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Null text is drawn as empty; the font-metric offset centres the text vertically on the
        // view's middle.
        canvas.drawText(text == null ? "" : text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}

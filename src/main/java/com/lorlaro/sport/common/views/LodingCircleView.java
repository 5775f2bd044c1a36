/*
 * Draws a circular progress indicator. setProgerss clamps and stores the value, then requests a
 * redraw. onDraw paints a faint full ring, then a white arc clockwise from the top, and optionally
 * the number with a percent sign. One ring paint is recoloured twice on every draw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download ring: an arc of progress/100 of the circle, and the percentage in the middle when
 * asked to show it.
 */
public class LodingCircleView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress = 0;
    private boolean showText = false;

    public LodingCircleView(Context context) {
        this(context, null);
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LodingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setProgerss(int progress, boolean showText) {
        // Clamped to 0..100, so 150 draws a full ring and -5 an empty one; the stored value is
        // also the number shown as text.
        this.progress = Math.max(0, Math.min(100, progress));
        this.showText = showText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        // Inset by half the stroke so the line stays inside the square. For a 200x100 view at
        // density 2: the stroke is 6, the square 100 wide starts at x 50, and the rect runs 53,3
        // to 147,97.
        rect.set(left + half, top + half, left + size - half, top + size - half);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // Starts at -90 degrees, the top, and sweeps 3.6 degrees per point, so progress 25 gives a
        // 90 degree quarter arc.
        canvas.drawArc(rect, -90, 360f * progress / 100f, false, ringPaint);
        if (showText) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs sit centred on the view's middle.
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}

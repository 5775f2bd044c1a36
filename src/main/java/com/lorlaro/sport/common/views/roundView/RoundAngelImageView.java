/*
 * Clips an ImageView's drawing to a rounded rectangle. setCornerRadius fills the eight-entry radii
 * array, and onDraw reuses it, rebuilding the clip path from the current width and height on every
 * draw, so a resize needs no extra call.
 */
package com.lorlaro.sport.common.views.roundView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView cut to rounded corners: 8dp on every corner until setCornerRadius gives each corner
 * its own radius (pixels).
 */
public class RoundAngelImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Pairs of x and y radii in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];

    public RoundAngelImageView(Context context) {
        this(context, null);
    }

    public RoundAngelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels, e.g. 8 * 2.75 = 22 at density 2.75; the int cast then truncates any
        // fraction.
        float r = 8 * getResources().getDisplayMetrics().density;
        setCornerRadius((int) r, (int) r, (int) r, (int) r);
    }

    /** Radii of the top-left, top-right, bottom-left and bottom-right corners. */
    public void setCornerRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        // The array puts bottom-right before bottom-left, unlike the parameter order.
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        // save and restore confine the clip to the image drawing, so drawing after this on the
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

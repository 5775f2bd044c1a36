/*
 * Clips everything its children draw to a rounded rectangle covering the whole layout. The path is
 * rebuilt from the current size on every dispatchDraw, so it follows resizes. radius() is
 * protected so a subclass can change the corner size.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content is clipped to rounded corners (8dp).
 */
public class RoundAngleRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundAngleRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the will-not-draw flag so the layout's own onDraw pass runs.
        setWillNotDraw(false);
    }

    protected float radius() {
        // Converts 8dp to pixels, e.g. 16 at density 2; it is recomputed on each call.
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only dispatchDraw is clipped, so the background, drawn before the children, keeps square
        // corners.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius(), radius(), Path.Direction.CW);
        // save/restore limits the clip to the children, so drawing that follows on the same canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}

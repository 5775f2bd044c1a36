/*
 * Draws WAVES concentric filled circles in one colour, driven by a looping ValueAnimator whose
 * 0..1 value is stored in fraction and triggers redraws. showWaveAnimation replaces any running
 * animator. cancelWaveAnimation stops it, nulls it and redraws, and onDraw draws nothing while it
 * is null. Detaching from the window also cancels, so a detached view does not keep animating.
 */
package com.lorlaro.sport.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Waves spreading out from the centre: WAVES rings grow from the centre to the edge and fade,
 * over and over, between showWaveAnimation and cancelWaveAnimation.
 */
public class RippleDiffuse extends View {
    private static final int WAVES = 3;
    private static final long DURATION = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction = 0f;

    public RippleDiffuse(Context context) {
        this(context, null);
    }

    public RippleDiffuse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleDiffuse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#3F80F6"));
    }

    public void showWaveAnimation() {
        // Cancelling first leaves at most one animator running, so repeated calls do not stack
        // update listeners.
        cancelWaveAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat supplies Float values, so the cast holds; each frame stores the value
                // and requests a redraw.
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void cancelWaveAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting fraction means the next start begins with the waves at their starting sizes.
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelWaveAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < WAVES; i++) {
            // Each wave is offset by a third of the cycle and wraps at 1. At fraction 0.5, the
            // waves sit at 0.5, 0.83 and 0.17 of the maximum radius.
            float f = (fraction + i / (float) WAVES) % 1f;
            // Alpha falls linearly from 120 at the centre to 0 at the edge: 60, 20 and 100 for the
            // three waves above. It overrides the colour's own alpha.
            paint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
    }
}

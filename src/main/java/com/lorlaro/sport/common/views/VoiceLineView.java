/*
 * Draws an animated sine wave whose amplitude tracks a clamped volume. A self-reposting Runnable
 * advances the phase and redraws every 40 ms while running is set; start sets the flag, and
 * onDetachedFromWindow clears it and removes the pending post.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound wave: a sine line across the view whose height follows the volume set (0 is flat, 200 or
 * more fills the height). After start() the wave keeps moving until the view is detached.
 */
public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume = 0;
    private float phase = 0;
    private boolean running = false;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            phase += 0.3f;
            invalidate();
            if (running) {
                postDelayed(this, 40);
            }
        }
    };

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3F80F6"));
    }

    public void setVolume(int volume) {
        // Clamped to 0..200, so 250 draws like 200 and -5 like 0.
        this.volume = Math.max(0, Math.min(MAX_VOLUME, volume));
        invalidate();
    }

    public void start() {
        // The guard keeps a second start from posting a second tick chain, which would double the
        // wave's speed.
        if (!running) {
            running = true;
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        // Example: height 100 and volume 100 give mid 50 and amplitude 25; the wave repeats about
        // every 126 px (2π × 20) and is sampled every 4 px.
        float amplitude = mid * volume / MAX_VOLUME;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            double y = mid + amplitude * Math.sin(x / 20.0 + phase);
            path.lineTo(x, (float) y);
        }
        canvas.drawPath(path, paint);
    }
}

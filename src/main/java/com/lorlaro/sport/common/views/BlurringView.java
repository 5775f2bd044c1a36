/*
 * onDraw renders the target view into a bitmap SCALE times smaller, blurs it with boxBlur, draws
 * it stretched back over this view, then recycles it. boxBlur runs pass twice, first along rows
 * and then along columns, with a scratch array between the passes. Nothing is cached, so every
 * redraw repeats the capture and the blur.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a blurred copy of another view (setBlurredView) over the area it covers: the view is
 * drawn at 1/SCALE size, box-blurred, and stretched back up. invalidate() redraws it.
 */
public class BlurringView extends View {
    private static final int SCALE = 8;
    private static final int RADIUS = 2;
    private View blurredView;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Downscaling also widens the blur at no cost: a 100×50 view gives a 12×6 bitmap. max(1,
        // …) keeps very small views from asking createBitmap for a zero size.
        int w = Math.max(1, getWidth() / SCALE);
        int h = Math.max(1, getHeight() / SCALE);
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(small);
        c.scale(1f / SCALE, 1f / SCALE);
        // Because this comes after scale, the offset is given in full-size pixels. It moves the
        // target by its position relative to this view, so only the part lying under this view
        // lands in the bitmap.
        c.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
        blurredView.draw(c);
        boxBlur(small);
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(small, null, dst, paint);
        small.recycle();
    }

    /** One horizontal and one vertical box-blur pass over the bitmap, in place. */
    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // Row pass: lines of w pixels with step 1, starting w apart. The column pass then runs
        // lines of h pixels with step w, starting 1 apart, reading tmp and writing back into src.
        pass(src, tmp, w, h, 1, w);
        pass(tmp, src, h, w, w, 1);
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its RADIUS neighbours along lines of length len. */
    private static void pass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at each line end, so edge pixels average fewer samples:
                // with RADIUS 2, the first pixel uses 3 and interior pixels use 5.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit is set; the
                    // other channels are masked after a signed shift.
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                // Each average of 0..255 values stays in 0..255, so the repacked pixel needs no
                // clamping; integer division rounds down.
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}

/*
 * Draws a resource bitmap centered inside the drawable's bounds. It shrinks the bitmap to fit but
 * never enlarges it, so a placeholder keeps its aspect ratio whatever the view size. Alpha and the
 * color filter are applied through the one shared paint.
 */
package com.lorlaro.sport.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 占位图按原比例居中绘制，不随控件拉伸
 */
public class GlidePlaceholderDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GlidePlaceholderDrawable(Resources res, int resId) {
        // decodeResource returns null for a resource it cannot decode, and draw then paints
        // nothing.
        bitmap = BitmapFactory.decodeResource(res, resId);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect b = getBounds();
        // The scale is the smaller of the two fit ratios, capped at 1. For example, a 200x100
        // bitmap in 100x100 bounds gives min(0.5, 1.0) = 0.5 and is drawn 100x50 at top offset 25.
        float scale = Math.min(1f, Math.min((float) b.width() / bitmap.getWidth(), (float) b.height() / bitmap.getHeight()));
        int w = (int) (bitmap.getWidth() * scale);
        int h = (int) (bitmap.getHeight() * scale);
        int left = b.left + (b.width() - w) / 2;
        int top = b.top + (b.height() - h) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports translucent because the area around the centered image stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * setShadowDrawable builds the drawable, switches the view to a software layer and sets the
 * drawable as its background. draw shrinks the bounds by the shadow radius, shifts the shape
 * against the offset and paints it twice. The first pass uses a paint carrying a shadow layer, and
 * the second paints the plain colour on top, so the shadow shows only outside the shape. Alpha and
 * colour filters apply to both paints.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Background of a rounded rectangle in bgColor with a blurred shadow around it, inset from the
 * view's bounds by the shadow radius (and offset by offsetX/offsetY).
 */
public class ShadowDrawable extends Drawable {
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private final RectF mRect = new RectF();

    /**
     * Private, so setShadowDrawable is the only way to build and attach one.
     */
    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mShadowPaint.setColor(bgColor);
        // The shadow paint is filled with the background colour too, so its own fill is covered by
        // the second pass.
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        // shadow layers on shapes draw only in software
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        // Subtracting the offset moves the shape against the shadow, so the shifted shadow stays
        // centred in the bounds. Bounds 0,0,200,100 with radius 10 and offsetY 4 put the shape at
        // 10,6,190,86 and the shadow at 10,10,190,90.
        mRect.set(b.left + mShadowRadius - mOffsetX, b.top + mShadowRadius - mOffsetY,
                b.right - mShadowRadius - mOffsetX, b.bottom - mShadowRadius - mOffsetY);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area around the shape stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

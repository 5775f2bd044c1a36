/*
 * Draws graphics over a camera preview and maps image coordinates to view coordinates for them.
 * Producer threads call setImageSourceInfo, add and clear. Each of these changes the list or the
 * image size under lock, then posts an invalidate. onDraw takes the same lock, rebuilds the scale
 * and crop offsets when they are flagged stale, and then has each Graphic draw itself. While
 * drawing, a Graphic reads the overlay's current transform through scale, translateX and
 * translateY.
 */
package com.lorlaro.sport.common.mlkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 叠加在相机预览上的绘制层。图形用图像坐标描述，setImageSourceInfo 给出图像尺寸后，
 * 按与预览相同的居中裁切方式（等比放大铺满）换算到视图坐标；isFlipped 为 true 时左右镜像（前置摄像头）。
 */
public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;
    private float scaleFactor = 1.0f;
    private float postScaleWidthOffset;
    private float postScaleHeightOffset;
    /**
     * A layout change, or a new image size or flip, sets this to true. While the image or view
     * size is zero, the transform stays stale and scaleFactor keeps its last value, which is 1 at
     * first.
     */
    private boolean needUpdateTransformation = true;

    /**
     * 一个要画的图形
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * 图像上的长度换算到视图
         */
        public float scale(float imagePixel) {
            return imagePixel * overlay.scaleFactor;
        }

        public float translateX(float x) {
            if (overlay.isImageFlipped) {
                // Mirroring is applied after scaling and cropping. For example, with a view width
                // of 1080, x scaled to 300 and an offset of 0, the result is 780.
                return overlay.getWidth() - (scale(x) - overlay.postScaleWidthOffset);
            }
            return scale(x) - overlay.postScaleWidthOffset;
        }

        public float translateY(float y) {
            return scale(y) - overlay.postScaleHeightOffset;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context) {
        this(context, null);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A size change alters the view's aspect ratio, so the transform must be rebuilt on the
        // next draw.
        addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                needUpdateTransformation = true);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        synchronized (lock) {
            // Only a real change marks the transform stale, so calling this with the same values
            // on every frame costs no recompute.
            if (this.imageWidth != imageWidth || this.imageHeight != imageHeight || this.isImageFlipped != isFlipped) {
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
                this.isImageFlipped = isFlipped;
                needUpdateTransformation = true;
            }
        }
        postInvalidate();
    }

    private void updateTransformationIfNeeded() {
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float viewAspectRatio = (float) getWidth() / getHeight();
        float imageAspectRatio = (float) imageWidth / imageHeight;
        postScaleWidthOffset = 0;
        postScaleHeightOffset = 0;
        // Example: a 1080x1920 view (ratio 0.5625) with a 480x640 image (ratio 0.75) takes the
        // else branch. There scaleFactor = 1920/640 = 3, the scaled image is 1440 wide, and
        // postScaleWidthOffset = (1440 - 1080)/2 = 180, so image x 60 maps to view x 0.
        if (viewAspectRatio > imageAspectRatio) {
            // 图像更高，上下裁掉
            scaleFactor = (float) getWidth() / imageWidth;
            postScaleHeightOffset = ((float) getWidth() / imageAspectRatio - getHeight()) / 2;
        } else {
            // 图像更宽，左右裁掉
            scaleFactor = (float) getHeight() / imageHeight;
            postScaleWidthOffset = ((float) getHeight() * imageAspectRatio - getWidth()) / 2;
        }
        needUpdateTransformation = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Holding lock keeps the list and the image size from changing while the transform is
        // rebuilt and the graphics draw on the UI thread.
        synchronized (lock) {
            updateTransformationIfNeeded();
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}

/*
 * Holds one rectangle already in view coordinates and strokes it 4px wide with an anti-aliased
 * paint each time the overlay draws; a null rect draws nothing.
 */
package com.lorlaro.sport.common.mlkit.detector.objectdetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lorlaro.sport.common.mlkit.view.GraphicOverlay;

/**
 * 画出检测到的物体（篮球）框；rect 已是视图坐标
 */
public class ObjectGraphic extends GraphicOverlay.Graphic {
    private static final float STROKE_WIDTH = 4.0f;
    private final Rect rect;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObjectGraphic(GraphicOverlay overlay, Rect rect) {
        super(overlay);
        // The rect is kept by reference, so changes made to it later show on the next draw.
        this.rect = rect;
        boxPaint.setColor(Color.parseColor("#FF8C00"));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    public void draw(Canvas canvas) {
        if (rect != null) {
            canvas.drawRect(rect, boxPaint);
        }
    }
}

/*
 * View that draws a single filled, anti-aliased dot centred in its own bounds. The colour and
 * radius setters update the stored values and request a redraw. onDraw reads the current width and
 * height each time, so the dot stays centred after a resize.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotView extends View {
    private int dotColor = Color.RED; // 点的颜色
    /**
     * The radius is in pixels, not dp, so the dot looks smaller on denser screens.
     */
    private float dotRadius = 2.0f; // 点的半径，单位像素
    private Paint paint;
    public DotView(Context context) {
        super(context);
        init();
    }
    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL);
    }
    public void setDotColor(int color) {
        dotColor = color;
        paint.setColor(color);
        invalidate(); // 重绘视图
    }
    public void setDotRadius(float radius) {
        // The radius is read only in onDraw, so changing it needs nothing more than a redraw.
        dotRadius = radius;
        invalidate(); // 重绘视图
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 计算点的位置，保持在View的中心
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        canvas.drawCircle(x, y, dotRadius, paint);
    }
}

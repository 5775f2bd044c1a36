/*
 * Draws a rounded-rectangle outline that fills clockwise in proportion to
 * currentProgress/maxProgress, starting at the left end of the top edge and ending with the
 * top-left arc. onSizeChanged fixes the rectangle traced by the stroke's centre line and the
 * outline's total length. drawProgress then walks the eight pieces in order, four straight edges
 * and four quarter arcs, drawing each in full until the remaining length runs out inside one.
 * Nothing is drawn while progress is zero.
 */
package com.lorlaro.sport.common.views.aisport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

public class BorderProgressBar extends View {

    // 画笔
    private Paint progressPaint;

    // 边框的边界
    private RectF borderRect;

    // 边框颜色
    private int progressColor = Color.BLUE;

    // 边框宽度
    private float borderWidth = 10f;

    // 圆角
    private float cornerRadius = 20f;

    // 边框总长度
    private float totalLength;

    // 最大进度值
    private int maxProgress = 100;

    // 当前进度
    private int currentProgress = 0;

    public BorderProgressBar(Context context) {
        this(context, null);
    }

    public BorderProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Colour, stroke width and corner radius are fixed here; the AttributeSet values are never
        // read.
        progressColor = Color.parseColor("#84EF00");
        borderWidth = DisplayUtil.dp2px(getContext(), 8);
        cornerRadius = DisplayUtil.dp2px(getContext(), 8);

        // 初始化画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(borderWidth);
        progressPaint.setColor(progressColor);
        // Round caps give the leading end of a partial stroke a rounded tip.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化边界矩形
        borderRect = new RectF();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算边框的边界矩形（考虑边框宽度）
        float halfBorder = borderWidth / 2f;

        // 计算边框矩形的坐标
        borderRect.left = halfBorder + getPaddingLeft();
        borderRect.top = halfBorder + getPaddingTop();
        borderRect.right = w - halfBorder - getPaddingRight();
        borderRect.bottom = h - halfBorder - getPaddingBottom();

        // 计算总长度 - 直线部分减去圆角占用的长度，再加上四个圆角的弧长
        float perimeter = 2 * (borderRect.width() + borderRect.height());

        // Each corner removes 2r of straight length (8r in all) and adds a quarter circle (2πr in
        // all). E.g. a 200×100 view with 16 px stroke and 16 px radius gives a 184×84 rectangle,
        // perimeter 536, total 536 − 128 + 100.5 ≈ 508.5.
        totalLength = perimeter - 8 * cornerRadius + (float) (2 * Math.PI * cornerRadius);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        if (currentProgress <= 0) return;

        // 计算当前进度对应的长度
        float progressLength = (float) currentProgress / maxProgress * totalLength;
        // 各部分长度
        float topLineLength = borderRect.width() - 2 * cornerRadius;
        float rightLineLength = borderRect.height() - 2 * cornerRadius;
        float bottomLineLength = borderRect.width() - 2 * cornerRadius;
        float leftLineLength = borderRect.height() - 2 * cornerRadius;
        float cornerArcLength = (float) (Math.PI * cornerRadius / 2);

        // 当前累计长度
        float accumulatedLength = 0;

        // 绘制上边直线
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, topLineLength);
            if (segmentLength > 0) {
                float startX = borderRect.left + cornerRadius;
                canvas.drawLine(startX, borderRect.top, startX + segmentLength, borderRect.top, progressPaint);
            }
            accumulatedLength += topLineLength;
        }

        // 绘制右上角圆弧
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, cornerArcLength);
            if (segmentLength > 0) {
                // 右上角圆弧起始坐标为右上角外接矩形
                RectF cornerRect = new RectF(
                        borderRect.right - 2 * cornerRadius,
                        borderRect.top,
                        borderRect.right,
                        borderRect.top + 2 * cornerRadius
                );
                // The sweep is proportional to the length drawn, so half the arc length sweeps
                // 45°. Android measures angles clockwise from 3 o'clock, so -90 is the top of the
                // oval.
                float sweepAngle = segmentLength / cornerArcLength * 90;
                // 顺时针从上边到右边 起始角度 - 90度
                canvas.drawArc(cornerRect, -90, sweepAngle, false, progressPaint);
            }
            accumulatedLength += cornerArcLength;
        }

        // 绘制右边直线
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, rightLineLength);
            if (segmentLength > 0) {
                // 右边直线起始 - 右上角圆弧结束处
                float startY = borderRect.top + cornerRadius;
                canvas.drawLine(borderRect.right, startY, borderRect.right, startY + segmentLength, progressPaint);
            }
            accumulatedLength += rightLineLength;
        }

        // 绘制右下角圆弧
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, cornerArcLength);
            if (segmentLength > 0) {
                // 右下角圆弧起始坐标为右下角外接矩形
                RectF cornerRect = new RectF(
                        borderRect.right - 2 * cornerRadius,
                        borderRect.bottom - 2 * cornerRadius,
                        borderRect.right,
                        borderRect.bottom
                );
                float sweepAngle = segmentLength / cornerArcLength * 90;
                // Starts at 0° (the right side) and sweeps towards 90° (the bottom), continuing
                // the clockwise path.
                canvas.drawArc(cornerRect, 0, sweepAngle, false, progressPaint);
            }
            accumulatedLength += cornerArcLength;
        }

        // 绘制下边直线 - 从右到左
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, bottomLineLength);
            if (segmentLength > 0) {
                // 下边直线起始坐标为 - 右下角圆弧终点坐标
                float startX = borderRect.right - cornerRadius;
                canvas.drawLine(startX, borderRect.bottom, startX - segmentLength, borderRect.bottom, progressPaint);
            }
            accumulatedLength += bottomLineLength;
        }

        // 绘制左下角圆弧
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, cornerArcLength);
            if (segmentLength > 0) {
                // 左下角圆弧起始坐标为外接矩形
                RectF cornerRect = new RectF(
                        borderRect.left,
                        borderRect.bottom - 2 * cornerRadius,
                        borderRect.left + 2 * cornerRadius,
                        borderRect.bottom
                );
                float sweepAngle = segmentLength / cornerArcLength * 90;
                // 从下边到左边 顺时针绘制
                canvas.drawArc(cornerRect, 90, sweepAngle, false, progressPaint);
            }
            accumulatedLength += cornerArcLength;
        }

        // 绘制左边直线 - 从下到上
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, leftLineLength);
            if (segmentLength > 0) {
                // 左边直线起始坐标为 - 左下角圆弧终点坐标
                float startY = borderRect.bottom - cornerRadius;
                canvas.drawLine(borderRect.left, startY, borderRect.left, startY - segmentLength, progressPaint);
            }
            accumulatedLength += leftLineLength;
        }

        // 绘制左上角圆弧
        if (progressLength > accumulatedLength) {
            float segmentLength = Math.min(progressLength - accumulatedLength, cornerArcLength);
            if (segmentLength > 0) {
                RectF cornerRect = new RectF(
                        borderRect.left,
                        borderRect.top,
                        borderRect.left + 2 * cornerRadius,
                        borderRect.top + 2 * cornerRadius
                );
                float sweepAngle = segmentLength / cornerArcLength * 90;
                // Starts at 180° (left) and sweeps towards 270° (top), ending at the top edge's
                // starting point; nothing is accumulated after this last piece.
                canvas.drawArc(cornerRect, 180, sweepAngle, false, progressPaint);
            }
        }

    }


    /**
     * 设置当前进度
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped: with max 100, 130 becomes 100 and -5 becomes 0, which
        // draws nothing.
        this.currentProgress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        return currentProgress;
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(int maxProgress) {
        // The current progress is not re-clamped here, so it keeps its value against the new
        // maximum.
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * 设置进度条颜色
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
        progressPaint.setStrokeWidth(width);
        // Calls onSizeChanged directly with the current size so the inset rectangle and
        // totalLength reflect the new stroke width; cornerRadius stays as it was.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
        invalidate();
    }


}

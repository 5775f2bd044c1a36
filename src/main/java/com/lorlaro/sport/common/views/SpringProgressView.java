/*
 * Draws a rounded horizontal progress bar: a white track, then a fill whose length is currentCount
 * / maxCount of the width and whose color depends on that ratio. onMeasure stores mWidth and
 * mHeight, and onDraw uses these instead of the view's own size. setMaxCount should come before
 * setCurrentCount, because the current value is clamped to the maximum at the moment it is set.
 * setCurrentCount also requests a redraw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpringProgressView extends View {
    private int mWidth;
    private int mHeight;
    private int BLUE = Color.parseColor("#2880bb");
    private int ORANGE = Color.parseColor("#ff8f0b");
    private int RED = Color.parseColor("#e60000");
    private float maxCount;
    private float currentCount;
    private Paint mPaint;
    private static final int[] SECTION_COLORS = {Color.GREEN, Color.YELLOW, Color.RED};


    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpringProgressView(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Half the height gives fully rounded ends. A 15dp bar at density 2 is 30 px tall, so the
        // radius is 15.
        int radius = mHeight / 2;
        mPaint.setColor(Color.rgb(71, 76, 80));
        RectF rectF = new RectF(0, 0, mWidth, mHeight);
        mPaint.setColor(Color.WHITE);
        // The track is inset 2 px on every side.
        RectF rectFBg = new RectF(2, 2, mWidth - 2, mHeight - 2);
        canvas.drawRoundRect(rectFBg, radius, radius, mPaint);
        //内容
        drawProgressWithOneColor(canvas, radius);
    }

    private void drawProgressWithOneColor(Canvas canvas, int radius) {
        // If both counts are still 0, this is 0/0 = NaN. Every comparison below is then false and
        // no fill is drawn.
        float progress = currentCount/maxCount;
        // The right edge scales the inset width, so at ratio 1 it meets the track's edge. With
        // mWidth 200 and ratio 0.6, the fill ends at 118.8.
        RectF rectF = new RectF(2, 2, (mWidth - 2)*progress, mHeight - 2);
        // Up to 0.5 the fill is blue, or transparent at exactly 0; above 0.5 up to 0.75 it is
        // orange; above 0.75 it is red. For example, 0.6 draws orange.
        if (progress <= 0.5) {
            if (progress != 0) {
                mPaint.setColor(BLUE);
                canvas.drawRoundRect(rectF, radius, radius, mPaint);
            } else {
                mPaint.setColor(Color.TRANSPARENT);
                canvas.drawRoundRect(rectF, radius, radius, mPaint);
            }
        } else if (progress > 0.5 && progress <= 0.75) {
            mPaint.setColor(ORANGE);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        } else if (progress > 0.75) {
            mPaint.setColor(RED);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        }
    }

    /**
     * Layers the colors by drawing the longest rectangle first and shorter ones over it, so the
     * bar reads green to half, yellow to three quarters, then red. The inset here is 3 px.
     */
    private void drawProgress(Canvas canvas, int radius) {
        float progress = currentCount/maxCount;
        RectF rectF = new RectF(3, 3, (mWidth - 3)*progress, mHeight - 3);
        if (progress <= 0.5) {
            if (progress != 0) {
                mPaint.setColor(Color.GREEN);
                canvas.drawRoundRect(rectF, radius, radius, mPaint);
            } else {
                mPaint.setColor(Color.TRANSPARENT);
                canvas.drawRoundRect(rectF, radius, radius, mPaint);
            }
        } else if (progress > 0.5 && progress <= 0.75) {
            mPaint.setColor(Color.YELLOW);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
            RectF rectF1 = new RectF(3, 3, (mWidth - 3) * 0.5f, mHeight - 3);
            mPaint.setColor(Color.GREEN);
            canvas.drawRoundRect(rectF1, radius, radius, mPaint);
        } else if (progress > 0.75) {
            mPaint.setColor(Color.RED);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);

            RectF rectF2 = new RectF(3, 3, (mWidth - 3) * 0.75f, mHeight - 3);
            mPaint.setColor(Color.YELLOW);
            canvas.drawRoundRect(rectF2, radius, radius, mPaint);

            RectF rectF1 = new RectF(3, 3, (mWidth - 3) * 0.5f, mHeight - 3);
            mPaint.setColor(Color.GREEN);
            canvas.drawRoundRect(rectF1, radius, radius, mPaint);
        }
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 15dp at density 1.5 is 22.5, which becomes 23.
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setCurrentCount(float currentCount) {
        // Clamps only the upper bound, using whatever maxCount holds at this moment; values below
        // 0 are kept.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the offered width; UNSPECIFIED gives a width of 0.
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 0;
        }
        // The height is fixed at 15dp unless the parent imposes an exact height.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSpecSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

}

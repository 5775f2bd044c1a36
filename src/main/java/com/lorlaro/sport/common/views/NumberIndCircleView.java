/*
 * Draws a row of mCount numbered circles labelled from 1, with the circle at select_index in a
 * strong fill and light text and the others in a light fill with strong text. setSelect_index sets
 * both the index and the count, then redraws. Until it is called, five circles are shown with the
 * first one selected.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

public class NumberIndCircleView extends View {

    int dp_1_5;
    int dp_2;
    int dp_4;
    int dp_5;
    int dp_8;
    int dp_9;
    int dp_13;
    int dp_14;
    int dp_20;
    int dp_26;

    float mhight;

    private Paint textPaint;
    private Paint circlePaint;

    private int mCount = 5;
    private int select_index = 0;

    public NumberIndCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public NumberIndCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumberIndCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        dp_1_5 = DisplayUtil.dp2px(context, 1.5f);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_9 = DisplayUtil.dp2px(context, 9);
        dp_13 = DisplayUtil.dp2px(context, 13);
        dp_14 = DisplayUtil.dp2px(context, 14);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_26 = DisplayUtil.dp2px(context, 26);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp_14);

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#4B93FE"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each circle is dp_26 wide with dp_20 gaps between them, so at density 1 the default 5
        // circles need 20 * 4 + 26 * 5 = 210 px.
        float mWidth = (dp_20 * (mCount - 1) + dp_26 * mCount);
        mhight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension((int) mWidth, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x;
        for (int i = 0; i < mCount; i++) {
            // Centers start at dp_13, half a circle width, and step by one circle plus one gap, 46
            // dp.
            x = dp_13 + (dp_20 + dp_26) * i;
            if(select_index == i){
                // Both paints are shared by all circles, so each iteration sets their colors
                // again.
                circlePaint.setColor(Color.parseColor("#4B93FE"));
                textPaint.setColor(Color.parseColor("#ffffff"));
            }else{
                circlePaint.setColor(Color.parseColor("#D9E8FF"));
                textPaint.setColor(Color.parseColor("#4B93FE"));
            }
            canvas.drawCircle(x, mhight / 2, dp_13, circlePaint);
            // The paint's CENTER alignment centers the digit on x; the dp_4 drop below mid-height
            // roughly centers 14 dp digits on the circle.
            canvas.drawText(String.valueOf(i + 1), x, mhight / 2 + dp_4, textPaint);
        }
    }

    public void setSelect_index(int select_index, int mCount){
        this.select_index = select_index;
        this.mCount = mCount;
        // Only redraws; the measured width follows the new count on the next layout pass.
        invalidate();
    }
}

/*
 * Plots temperature readings as coloured dots against a grid of whole degrees, with days on the x
 * axis and a row of level legends at the bottom. onDraw first scans the readings for their value
 * and day ranges and widens the value range to whole degrees. It then draws the grid with integer
 * labels and places each dot. setData stores both lists and redraws.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

/**
 * 说明:体温散点图, x 为一年中的第几天, y 为体温; 点用所在级别的颜色, 底部是级别图例
 **/
public class TemperatureDotChart extends View {
    List<TemperatureDotBean> dotBeans;
    List<TemperatureBean> levelBeans;
    Paint dot_paint;
    Paint line_paint;
    Paint text_paint;
    int dp_3, dp_20, dp_30;

    public TemperatureDotChart(Context context) {
        this(context, null);
    }

    public TemperatureDotChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureDotChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dot_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line_paint.setColor(Color.parseColor("#FFE5E5E5"));
        line_paint.setStrokeWidth(1);
        text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint.setColor(Color.parseColor("#FF999999"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotBeans == null || dotBeans.isEmpty()) {
            return;
        }
        float minV = Float.MAX_VALUE, maxV = -Float.MAX_VALUE;
        int minD = Integer.MAX_VALUE, maxD = Integer.MIN_VALUE;
        for (TemperatureDotBean b : dotBeans) {
            minV = Math.min(minV, b.value);
            maxV = Math.max(maxV, b.value);
            minD = Math.min(minD, b.days);
            maxD = Math.max(maxD, b.days);
        }
        // Padding by half a degree and rounding outward always leaves a span of at least 1, so the
        // divisions below never hit zero; readings 36.4 to 37.2 give 35 to 38, with grid lines at
        // 35, 36, 37 and 38.
        minV = (float) Math.floor(minV - 0.5f);
        maxV = (float) Math.ceil(maxV + 0.5f);
        float left = getPaddingLeft() + dp_30;
        float right = getWidth() - getPaddingRight() - dp_20;
        float top = getPaddingTop() + dp_20;
        float bottom = getHeight() - getPaddingBottom() - dp_30;
        // 纵轴每 1 度一条线
        for (float v = minV; v <= maxV; v += 1) {
            float y = bottom - (v - minV) / (maxV - minV) * (bottom - top);
            canvas.drawLine(left, y, right, y, line_paint);
            // Labels sit at the left padding, dropped 3 dp to line up with their grid line, and
            // show the degree as a whole number.
            canvas.drawText(String.valueOf((int) v), getPaddingLeft(), y + dp_3, text_paint);
        }
        // Clamped so it is never 0, although a single day is handled separately below by centring
        // every dot.
        int daySpan = Math.max(1, maxD - minD);
        for (TemperatureDotBean b : dotBeans) {
            // E.g. days 10 to 40 across 300 px put day 25 150 px right of left.
            float x = maxD == minD ? (left + right) / 2 : left + (b.days - minD) * (right - left) / daySpan;
            float y = bottom - (b.value - minV) / (maxV - minV) * (bottom - top);
            dot_paint.setColor(b.color);
            canvas.drawCircle(x, y, dp_3, dot_paint);
        }
        // 级别图例
        if (levelBeans != null && !levelBeans.isEmpty()) {
            // Each level gets an equal share of the plot width, with a dot 3 dp in from the
            // share's left edge and its name, left-aligned, 9 dp in.
            float w = (right - left) / levelBeans.size();
            for (int i = 0; i < levelBeans.size(); i++) {
                TemperatureBean level = levelBeans.get(i);
                float x = left + w * i;
                dot_paint.setColor(level.color);
                canvas.drawCircle(x + dp_3, getHeight() - getPaddingBottom() - dp_3 * 2, dp_3, dot_paint);
                canvas.drawText(level.status, x + dp_3 * 3, getHeight() - getPaddingBottom() - dp_3, text_paint);
            }
        }
    }

    /** 设置体温记录和级别 */
    public void setData(List<TemperatureDotBean> dotBeans, List<TemperatureBean> levelBeans) {
        this.dotBeans = dotBeans;
        this.levelBeans = levelBeans;
        invalidate();
    }
}

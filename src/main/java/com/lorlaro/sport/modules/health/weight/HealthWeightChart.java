/*
 * Draws weight records as a line of dots inside a padded plot area, with each value above its dot
 * and each date along the bottom edge. setData and setShowBar store their argument and call
 * invalidate. onDraw recomputes the value range and positions from the current list on every pass,
 * so nothing is cached between draws. When showBar is set, a rounded bar in each record's
 * bmi_color runs from its dot down to the plot bottom.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

/**
 * 说明:体重折线图, 每条记录一个点 (值标在点上, 日期在底部); showBar 时点下方画 BMI 颜色的柱
 **/
public class HealthWeightChart extends View {
    /**
     * Drawn in list order from left to right; a null or empty list makes onDraw draw nothing.
     */
    List<HealthWeightBean> beans;
    boolean showBar;
    Paint line_paint;
    Paint dot_paint;
    Paint bar_paint;
    Paint text_paint;
    int dp_3, dp_6, dp_20, dp_30;

    public HealthWeightChart(Context context) {
        this(context, null);
    }

    public HealthWeightChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthWeightChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        line_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        line_paint.setColor(Color.parseColor("#4AA2FF"));
        line_paint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        dot_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot_paint.setColor(Color.parseColor("#4AA2FF"));
        bar_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint.setColor(Color.parseColor("#FF999999"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 10));
        text_paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (beans == null || beans.isEmpty()) {
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (HealthWeightBean b : beans) {
            float v = StringUtils.parseFloat(b.value);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // A flat series would divide by zero below, so the range is widened by 1: all values 60
        // give min 60 and max 61, putting every dot at the lowest quarter mark.
        if (max == min) {
            max = min + 1;
        }
        float left = getPaddingLeft() + dp_20;
        float right = getWidth() - getPaddingRight() - dp_20;
        float top = getPaddingTop() + dp_30;
        float bottom = getHeight() - getPaddingBottom() - dp_30;
        int size = beans.size();
        // With one record, step is 0 and that single dot is centred instead.
        float step = size > 1 ? (right - left) / (size - 1) : 0;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < size; i++) {
            HealthWeightBean b = beans.get(i);
            float x = size > 1 ? left + step * i : (left + right) / 2;
            // 最低值在下方留出 1/4 高度, 以便画柱
            float y = bottom - (bottom - top) * (0.25f + 0.75f * (StringUtils.parseFloat(b.value) - min) / (max - min));
            if (showBar) {
                // The bar is painted first so the line and dot drawn afterwards cover it.
                bar_paint.setColor(b.bmi_color);
                canvas.drawRoundRect(new RectF(x - dp_3, y, x + dp_3, bottom), dp_3, dp_3, bar_paint);
            }
            // Each segment joins back to the previous dot, which is why lastX and lastY carry over
            // between iterations.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, line_paint);
            }
            canvas.drawCircle(x, y, dp_3, dot_paint);
            canvas.drawText(b.value == null ? "" : b.value, x, y - dp_6, text_paint);
            canvas.drawText(b.date == null ? "" : b.date, x, getHeight() - getPaddingBottom() - dp_6, text_paint);
            lastX = x;
            lastY = y;
        }
    }

    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
        invalidate();
    }

    /** 设置体重记录 (按时间顺序) */
    public void setData(List<HealthWeightBean> beans) {
        this.beans = beans;
        invalidate();
    }
}

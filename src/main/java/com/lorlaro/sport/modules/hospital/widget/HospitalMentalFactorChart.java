/*
 * Draws a horizontal bar chart of scores on a fixed 0 to 100 scale, with one row per item passed
 * to setData. Each item's name is a label on the left, dashed grid lines mark every 20 points, and
 * the score is printed just past its bar. setData stores the list and asks for layout and a
 * redraw. onMeasure sizes the height from the row count, and both onMeasure and onDraw first rerun
 * updateChartLeft so the plot's left edge fits the widest label.
 */
package com.lorlaro.sport.modules.hospital.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.modules.hospital.vo.HospitalMentalFactorBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class HospitalMentalFactorChart extends View {

    private static final int MAX_SCORE = 100;
    private static final int X_DIVISIONS = 5;
    private static final String BAR_COLOR = "#73A0FA";

    /**
     * Set up once in init; the paints created with a size of 1 are for lines and fills and carry
     * no text size.
     */
    private Paint labelPaint, scorePaint, barValuePaint, axisPaint, dashPaint, barPaint, whitePaint;

    /**
     * Left edge of the plot area in pixels, recomputed from the label widths before every measure
     * and draw.
     */
    private float chartLeft;
    /**
     * Space kept right of the plot so the "100" tick and the value label of a full-length bar stay
     * inside the view.
     */
    private float chartRightPadding;
    /**
     * Ascent-to-descent heights of the label, bar-value and tick paints, used to place text
     * baselines.
     */
    private float textHeight, barTextHeight, scoreTextHeight;

    private int dp1, dp2, dp4, dp5, dp8, dp10, dp12, dp15, dp16, dp20, dp25, dp44;
    /**
     * Used only in onMeasure; onDraw splits the actual height by the row count, which gives the
     * same value when the measured height is kept.
     */
    private int rowHeight;  // 每行高度

    private List<HospitalMentalFactorBean> factorList;

    public HospitalMentalFactorChart(Context context) {
        super(context);
        init(context);
    }

    public HospitalMentalFactorChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HospitalMentalFactorChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The dp values are converted first because the dash pattern and the right-padding calculation
     * below use them.
     */
    private void init(Context context) {
        dp1 = DisplayUtil.dp2px(context, 1);
        dp2 = DisplayUtil.dp2px(context, 2);
        dp4 = DisplayUtil.dp2px(context, 4);
        dp5 = DisplayUtil.dp2px(context, 5);
        dp8 = DisplayUtil.dp2px(context, 8);
        dp10 = DisplayUtil.dp2px(context, 10);
        dp12 = DisplayUtil.dp2px(context, 12);
        dp15 = DisplayUtil.dp2px(context, 15);
        dp16 = DisplayUtil.dp2px(context, 16);
        dp20 = DisplayUtil.dp2px(context, 20);
        dp25 = DisplayUtil.dp2px(context, 25);
        dp44 = DisplayUtil.dp2px(context, 70);
        rowHeight = DisplayUtil.dp2px(context, 46);

        // Y轴标签
        labelPaint = newPaint(Color.parseColor("#555658"), 11, Paint.Align.RIGHT);

        // X轴数字 0,20,...
        scorePaint = newPaint(Color.parseColor("#A0A4AA"), 11, Paint.Align.CENTER);

        // 柱末端数字
        barValuePaint = newPaint(Color.parseColor("#333333"), 11, Paint.Align.LEFT);

        // 轴线
        axisPaint = newPaint(Color.parseColor("#D9D9D9"), 1, Paint.Align.CENTER);
        axisPaint.setStyle(Paint.Style.STROKE);

        // 虚线
        dashPaint = newPaint(Color.parseColor("#D9D9D9"), 1, Paint.Align.CENTER);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dp4, dp4}, 0));

        // 蓝色柱
        barPaint = newPaint(Color.parseColor(BAR_COLOR), 1, Paint.Align.CENTER);
        barPaint.setStyle(Paint.Style.FILL);

        // 白色填补（遮盖柱子左端圆角）
        whitePaint = newPaint(Color.WHITE, 1, Paint.Align.CENTER);
        whitePaint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        textHeight = fm.descent - fm.ascent;
        fm = barValuePaint.getFontMetrics();
        barTextHeight = fm.descent - fm.ascent;
        fm = scorePaint.getFontMetrics();
        scoreTextHeight = fm.descent - fm.ascent;

        // 右边留出空间给X轴末端数字"100"
        float maxScoreWidth = scorePaint.measureText("100");
        // The "100" tick label is centred on chartRight, so half its width spills past the plot.
        // The extra 8dp keeps it inside the view. A full-length bar's value label needs 4dp plus
        // its whole width, so the larger of the two is kept.
        chartRightPadding = Math.max(maxScoreWidth / 2 + dp8, dp4 + barValuePaint.measureText("100"));
        chartLeft = dp44;
    }

    /**
     * Builds an anti-aliased paint; only a size above 1 is treated as text, converted through
     * dp2px with the alignment applied, so line and fill paints keep default text settings.
     */
    private Paint newPaint(int color, float sp, Paint.Align align) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        if (sp > 1) {
            p.setTextSize(DisplayUtil.dp2px(getContext(), sp));
            p.setTextAlign(align);
        }
        return p;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Labels are measured before layout; the width follows the parent's spec while the height
        // is set by the data alone.
        updateChartLeft();
        int count = factorList == null ? 0 : factorList.size();
        // A 10dp top margin, one row per item and a 25dp strip for the tick numbers; with no data
        // only the two margins remain.
        int height = dp10 + count * rowHeight + dp25;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing, not even the axes, is drawn while the list is null or empty, which also keeps
        // the row-height division below away from zero.
        if (factorList == null || factorList.isEmpty()) return;

        updateChartLeft();

        int w = getWidth();
        int count = factorList.size();
        float chartRight = w - chartRightPadding;
        float chartWidth = chartRight - chartLeft;
        float chartTop = dp10;
        float chartBottom = getHeight() - dp25;

        // With the measured height of 10dp + 3 × 46dp + 25dp, for example, rowH comes out at 46dp
        // in pixels.
        float rowH = (chartBottom - chartTop) / count;

        // X轴数字位置
        Paint.FontMetrics fm = scorePaint.getFontMetrics();
        // Centres the tick text in the 25dp strip below the axis: the baseline sits half the
        // leftover space below chartBottom, pushed down by the ascent.
        float scoreY = chartBottom + (dp25 - scoreTextHeight) / 2 - fm.ascent;

        // 绘制X轴刻度数字（0,20,40,60,80,100在chartLeft到chartRight间均匀分布）
        for (int i = 0; i <= X_DIVISIONS; i++) {
            // With a chartWidth of 300px the ticks land at chartLeft + 0, 60, 120 … 300 and are
            // labelled 0, 20 … 100, since MAX_SCORE / X_DIVISIONS is 20.
            float x = chartLeft + chartWidth * i / X_DIVISIONS;
            String val = String.valueOf(i * (MAX_SCORE / X_DIVISIONS));
            canvas.drawText(val, x, scoreY, scorePaint);

            // 竖线: 最左实线，其余虚线
            if (i == 0) {
                canvas.drawLine(chartLeft, chartTop, chartLeft, chartBottom, axisPaint);
            } else {
                canvas.drawLine(x, chartTop, x, chartBottom, dashPaint);
            }
        }
        // 绘制X轴底部横线
        canvas.drawLine(chartLeft, chartBottom, chartRight, chartBottom, axisPaint);

        // 绘制每行
        for (int i = 0; i < count; i++) {
            HospitalMentalFactorBean item = factorList.get(i);
            float centerY = chartTop + rowH * i + rowH / 2;

            // 标签
            drawYLabel(canvas, item.getName(), centerY);

            // 蓝色柱
            float score = Math.min(item.getChart_score(), MAX_SCORE);
            // A chartWidth of 300px and a score of 45 give a 135px bar.
            float barWidth = chartWidth * score / MAX_SCORE;
            // 柱子最小宽度为8dp
            int minBarWidth = dp8;
            // Any score whose bar would be under 8dp, zero or negative included, still shows a
            // short bar.
            if (barWidth < minBarWidth) barWidth = minBarWidth;

            // With 46dp rows, rowH / 2 − 2dp is 21dp, so the 12dp cap wins and bars are 24dp tall;
            // the other term matters only when the view is given a shorter height.
            float barHalfH = Math.min(dp12, rowH / 2 - dp2);
            float barTop = centerY - barHalfH;
            float barBottom = centerY + barHalfH;
            // The bar starts 8dp left of the axis so its left rounded corners fall outside the
            // plot.
            RectF barRect = new RectF(chartLeft - dp8, barTop, chartLeft + barWidth, barBottom);
            canvas.drawRoundRect(barRect, dp8, dp8, barPaint);

            // 用白色矩形遮盖柱子左端圆角
            RectF maskRect = new RectF(chartLeft - dp10, barTop - dp2, chartLeft, barBottom + dp2);
            // The mask spans from 10dp left of the axis up to the axis, and 2dp past the bar
            // vertically, hiding the bar's rounded left end. It must be drawn after the bar, and
            // it stops where the right-aligned labels end, so they stay visible.
            canvas.drawRect(maskRect, whitePaint);

            // 柱末端数值
            float valueX = chartLeft + barWidth + dp4;
            // Adding a quarter of the text height lowers the baseline so the digits sit roughly
            // centred on the row.
            float valueY = centerY + barTextHeight / 4;
            canvas.drawText(String.valueOf(item.getChart_score()), valueX, valueY, barValuePaint);
        }
    }

    /**
     * 绘制Y轴标签：<=5字一行；>5字分两行
     */
    private void drawYLabel(Canvas canvas, String name, float centerY) {
        // Empty names draw nothing, matching measureLabelWidth returning 0 for them.
        if (StringUtils.isEmpty(name)) return;

        // Labels are right-aligned so they end 10dp left of the axis.
        float labelX = chartLeft - dp10;

        if (name.length() <= 5) {
            // 单行
            canvas.drawText(name, labelX, centerY + textHeight / 4, labelPaint);
        } else {
            // 两行
            int half = name.length() % 2 == 0 ? name.length() / 2 : name.length() / 2 + 1;
            if (half > 5) half = 5;  // 第一行最多5字
            String line1 = name.substring(0, half);
            String line2 = name.substring(half);

            // Baselines 2dp above and one text height below the row centre place the two lines
            // around the middle of the row.
            canvas.drawText(line1, labelX, centerY - dp2, labelPaint);
            canvas.drawText(line2, labelX, centerY + textHeight, labelPaint);
        }
    }

    /**
     * The floor of dp44 − 15dp keeps chartLeft at least dp44; since a label's right edge sits at
     * chartLeft − 10dp, the widest label starts 5dp from the view's left side.
     */
    private void updateChartLeft() {
        float maxWidth = dp44 - dp10 - dp5;  // 基础宽度
        if (factorList != null) {
            for (HospitalMentalFactorBean item : factorList) {
                maxWidth = Math.max(maxWidth, measureLabelWidth(item.getName()));
            }
        }
        chartLeft = maxWidth + dp10 + dp5;
    }

    /**
     * Must split names exactly as drawYLabel does; for two-line names the wider line sets the
     * width.
     */
    private float measureLabelWidth(String name) {
        if (StringUtils.isEmpty(name)) return 0;
        if (name.length() <= 5) {
            return labelPaint.measureText(name);
        } else {
            int half = name.length() % 2 == 0 ? name.length() / 2 : name.length() / 2 + 1;
            if (half > 5) half = 5;  // 第一行最多5字
            String line1 = name.substring(0, half);
            String line2 = name.substring(half);
            return Math.max(labelPaint.measureText(line1), labelPaint.measureText(line2));
        }
    }

    /**
     * The list is kept as given; requestLayout is needed because the height depends on the item
     * count, and invalidate redraws the rows.
     */
    public void setData(List<HospitalMentalFactorBean> data) {
        this.factorList = data;
        requestLayout();
        invalidate();
    }
}

/*
 * Draws a horizontally scrollable chart of one or more series of DeviceCharBean values, one point
 * every 60dp, over a dashed grid with Y-axis labels in a left column. setData stores the series,
 * and recalculateScale picks the scale top, row count and row step for the active mode (vision,
 * refraction, BMI or default); updateYAxisMetrics then sizes the label column. onDraw turns values
 * into pixels through getValueHeight and getPointX. Drags and Scroller flings change leftMoving,
 * which onDraw clamps, and a short tap selects the nearest point index for highlighting and a
 * tooltip. A mode must be set before setData, since the scale is only recomputed there.
 */
package com.lorlaro.sport.common.device.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.sport.db.bean.DeviceCharBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 通用设备历史曲线图，支持视力/屈光多序列绘制。
 */
public class DeviceMultiLineChart extends View {

    /**
     * Vision values are plotted as offsets above 3.8 across a span of 1.6, so the vision axis runs
     * from 3.8 to 5.4 in 8 rows of 0.2.
     */
    private static final float VISION_MAX_RANGE = 1.6f;
    private static final float VISION_BASE_VALUE = 3.8f;

    /**
     * When false, only the grid, dates and Y labels are drawn: no curve, no points and no tooltip.
     */
    private boolean showBar = false;
    /**
     * Each mode setter clears the other two flags when it turns its own flag on, so the setters
     * never leave two modes on together.
     */
    private boolean visionMode = false;
    private boolean refractionMode = false;
    private boolean bmiMode = false;
    private int mTotalWidth;
    /**
     * Pixel sizes for fixed dp values, computed once in init.
     */
    private int dp_1, dp_2, dp_3, dp_4, dp_5, dp_8, dp_10, dp_11, dp_12, dp_16, dp_20, dp_22, dp_30, dp_60;
    private int mTotalHeight;
    private Paint bgPaint, xLine, linePaint, roundRectPaint, whitePaint, grayText, roundDotPaint, bluePointPaint, whitePointPaint, garyPaint, dashPathPaint;
    /**
     * text_100_h is the height of one line of 12dp gray text and sizes the bottom date strip;
     * text_100_w is the widest Y label, and text_100_w + dp_5 is the left edge of the plot.
     */
    private float text_100_h, text_100_w;
    /**
     * Filled with the background colour over the label column after the series are drawn, so curve
     * parts scrolled left of the axis are hidden.
     */
    private RectF leftWhiteRect;
    private Context mContext;
    //数据
    private List<List<DeviceCharBean>> lineDataList = new ArrayList<>();
    /**
     * Top of the scale in value units (in vision mode, the span above 3.8); refraction mode does
     * not use it.
     */
    private float maxValue = 0;
    /**
     * Value covered by one grid row; it is recomputed with rowNum in recalculateScale.
     */
    private float rowValue = 20;
    /**
     * Number of grid rows above the base line; drawYAxisLabels writes rowNum + 1 labels.
     */
    private int rowNum = 5;
    /**
     * Index of the tapped point, or -1 when none is selected; reset on each ACTION_DOWN.
     */
    private int click_position = -1;
    private float percent = 1;//动画执行百分比
    /**
     * Padded bounds used as the bottom and top of the scale in refraction mode.
     */
    private float refractionMinValue;
    private float refractionMaxValue;

    //滚动变量
    private Scroller scroller;
    /**
     * Pixels of content scrolled off to the left; onDraw clamps it to between 0 and the content
     * width minus the visible width.
     */
    private float leftMoving;//左边滑动出去的距离
    private int maxVelocity;//滑动速度
    private VelocityTracker velocityTracker;//滑速

    /**
     * Touch-down position; drawLineSeries compares downX with point x positions to find the tapped
     * point.
     */
    private float downX, downY;
    private Path linePath;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    public DeviceMultiLineChart(Context context) {
        super(context);
        init(context);
    }

    public DeviceMultiLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeviceMultiLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * updateYAxisMetrics needs grayText and leftWhiteRect, so it must run after both are created;
     * dp sizes are computed first because every paint uses them.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        scroller = new Scroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_11 = DisplayUtil.dp2px(context, 11);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_22 = DisplayUtil.dp2px(context, 22);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_60 = DisplayUtil.dp2px(context, 60);

        //x轴线
        xLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(dp_1);
        xLine.setStyle(Paint.Style.STROKE);

        //线 圆角矩形 text 三角形
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dp_2);
        linePaint.setStyle(Paint.Style.STROKE);

        roundRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(dp_12);

        roundDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bluePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePointPaint.setStyle(Paint.Style.FILL);

        whitePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);
        //左侧Y轴
        grayText = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(dp_12);
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        // Line height from font metrics, used for the date strip height and to centre Y labels on
        // their grid lines.
        text_100_h = fontMetrics.descent - fontMetrics.ascent;

        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0f;
        leftWhiteRect.top = 0f;
        // Before any setData call this measures the default labels, which run from 0 to 100 in
        // steps of 20 with the initial rowValue and rowNum.
        updateYAxisMetrics();

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#D9D9D9"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dashes of 4dp separated by 4dp gaps for the grid lines.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));

        garyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        garyPaint.setColor(Color.parseColor("#606266"));
        garyPaint.setTextSize(dp_11);
    }


    //是否绘制折线、数据点与提示框
    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }

    /**
     * Turning the mode off leaves the other flags as they were; the change only affects the scale
     * at the next setData.
     */
    public void setVisionMode(boolean visionMode) {
        this.visionMode = visionMode;
        if (visionMode) {
            refractionMode = false;
            bmiMode = false;
        }
    }

    public void setRefractionMode(boolean refractionMode) {
        this.refractionMode = refractionMode;
        if (refractionMode) {
            visionMode = false;
            bmiMode = false;
        }
    }

    public void setBmiMode(boolean bmiMode) {
        this.bmiMode = bmiMode;
        if (bmiMode) {
            visionMode = false;
            refractionMode = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size without padding; mTotalWidth is the right edge of grid and tooltip, and
        // mTotalHeight is the bottom of the date text.
        mTotalWidth = (w - getPaddingLeft() - getPaddingRight());
        mTotalHeight = (h - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered size for exact and at-most specs and the suggested minimum only for
        // unspecified ones, so wrap_content fills the space it is given.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<DeviceCharBean> primaryList = getPrimaryList();
        int size = primaryList == null ? 0 : primaryList.size();

        // The base line leaves dp_5 + a text line + dp_5 at the bottom for the dates; maxHeight
        // keeps 20dp free above the top grid line.
        float zeroTransY = mTotalHeight - dp_5 - text_100_h - dp_5;
        float zeroTransX = text_100_w + dp_5;
        // Recomputed at 224 once leftMoving is clamped; this first value is only used when there
        // is no data.
        float lastTransX = zeroTransX + dp_60 * size - leftMoving;
        float maxHeight = zeroTransY - dp_20;//图表可用高度

        //底部X轴线 位于日期文字上方
        float interval = maxHeight / (float) rowNum;
        canvas.drawLine(zeroTransX, zeroTransY, mTotalWidth, zeroTransY, xLine);
        for (int i = 1; i <= rowNum; i++) {
            float transY = zeroTransY - i * interval;
            canvas.drawLine(zeroTransX, transY, mTotalWidth, transY, dashPathPaint);
        }

        if (size > 0) {
            // Clamping must happen before any x position is computed, or points would be drawn at
            // an out-of-range scroll offset.
            checkTheLeftMoving();
            lastTransX = zeroTransX + dp_60 * size - leftMoving;
            for (List<DeviceCharBean> data : lineDataList) {
                if (data == null || data.isEmpty()) continue;
                // Every series is drawn with the primary list's point count, so each series is
                // indexed up to that count.
                drawLineSeries(canvas, data, size, maxHeight, zeroTransY, lastTransX);
            }
            drawXAxisLabels(canvas, primaryList, size, zeroTransY);
            drawTooltip(canvas, size, maxHeight, zeroTransY);
        }
        //左侧遮挡
        leftWhiteRect.bottom = mTotalHeight;
        // The mask is drawn after the series and before the labels, so labels stay visible over
        // scrolled curves.
        canvas.drawRect(leftWhiteRect, bgPaint);
        drawYAxisLabels(canvas, zeroTransY, interval);
    }

    /**
     * Builds one path per series: a flat lead-in from the plot's left edge to the first point, a
     * cubic segment between each pair of points, and (when showBar) a flat tail past the last
     * point. While walking the points, it records the tapped index if downX lies within 30dp of a
     * point's x. Line and point colours come from each bean's bmi_color.
     */
    private void drawLineSeries(Canvas canvas, List<DeviceCharBean> data, int size, float maxHeight, float zeroTransY, float lastTransX) {
        linePath.reset();
        linePath.incReserve(size);
        PointF startP, endP;
        linePaint.setColor(data.get(0).bmi_color);
        bluePointPaint.setColor(data.get(0).bmi_color);
        // Y for the flat tail: the last point's y, or the only point's y when there is just one.
        float lastLineY = 0;
        for (int i = 0; i < size; i++) {
            float transX = getPointX(i);
            DeviceCharBean charBean = data.get(i);
            float height = getValueHeight(charBean.value, maxHeight);
            if (i == 0) {
                float transY = zeroTransY - height;
                linePath.moveTo(text_100_w + dp_5 - leftMoving, transY);
                linePath.lineTo(transX, transY);
                if (size == 1) {
                    lastLineY = transY;
                }
            }
            if (i != size - 1) {
                startP = new PointF(transX, zeroTransY - height);
                DeviceCharBean nextData = data.get(i + 1);
                float nextX = getPointX(i + 1);
                float nextHeight = getValueHeight(nextData.value, maxHeight);
                float nextY = zeroTransY - nextHeight;
                endP = new PointF(nextX, nextY);
                // Both control points sit at the midpoint x, so each segment leaves and arrives
                // level. For example, from (100,200) to (160,140) the controls are (130,200) and
                // (130,140).
                float controlX1 = (startP.x + endP.x) / 2f;
                float controlX2 = (startP.x + endP.x) / 2f;
                linePath.cubicTo(controlX1, startP.y, controlX2, endP.y, endP.x, endP.y);
                lastLineY = nextY;
            }
            // Tap zones are ±30dp around points spaced 60dp apart, so neighbouring zones meet
            // without overlapping; every series repeats the test and writes the same index.
            if (isClick && downX > transX - dp_30 && downX < transX + dp_30) {
                click_position = i;
            }
        }
        if (showBar) {
            // lastTransX is 30dp right of the last point, because points sit 30dp into each 60dp
            // slot. With 3 points, the last is at +150dp from the plot edge and the tail ends at
            // +180dp.
            linePath.lineTo(lastTransX, lastLineY);
            canvas.drawPath(linePath, linePaint);
            // The selected point gets a 4dp outer ring and no value text; other points get a 3dp
            // ring, and outside vision mode also their value 8dp above.
            for (int i = 0; i < size; i++) {
                float transX = getPointX(i);
                DeviceCharBean charBean = data.get(i);
                float height = getValueHeight(charBean.value, maxHeight);
                bluePointPaint.setColor(charBean.bmi_color);
                if (click_position == i) {
                    float transY = zeroTransY - height;
                    canvas.drawCircle(transX, transY, dp_4, bluePointPaint);
                    canvas.drawCircle(transX, transY, dp_2, whitePointPaint);
                } else {
                    float transY = zeroTransY - height;
                    canvas.drawCircle(transX, transY, dp_3, bluePointPaint);
                    canvas.drawCircle(transX, transY, dp_2, whitePointPaint);
                    if (!visionMode) {
                        //BMI模式也画数字
                        String content = StringUtils.getVisionValue(charBean.value);
                        float tWidth = garyPaint.measureText(content);
                        canvas.drawText(content, transX - tWidth / 2, transY - dp_8, garyPaint);
                    }
                }
            }
        }
    }

    /**
     * Writes each date from the primary list centred under its point, darker for the selected
     * index. It changes grayText's size and alignment, which drawYAxisLabels sets again.
     */
    private void drawXAxisLabels(Canvas canvas, List<DeviceCharBean> primaryList, int size, float zeroTransY) {
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
        grayText.setTextAlign(Paint.Align.CENTER);
        float textY = mTotalHeight - dp_5;
        for (int j = 0; j < size; j++) {
            float transX = getPointX(j);
            DeviceCharBean charBean = primaryList.get(j);
            if (click_position == j) {
                grayText.setColor(Color.parseColor("#333333"));
            } else {
                grayText.setColor(Color.parseColor("#A0A4AA"));
            }
            canvas.drawText(charBean.date, transX, textY, grayText);
        }
    }

    /**
     * Collects the bean at the selected index from each series long enough to have one. The box
     * sits 10dp above the highest of those points and is as wide as the longest info text. Its
     * height is one line for the date plus one line per series. It is kept between the plot's left
     * edge and mTotalWidth, and flipped below the point with an upward arrow when it would go
     * above the top.
     */
    private void drawTooltip(Canvas canvas, int size, float maxHeight, float zeroTransY) {
        if (click_position < 0 || click_position >= size || !showBar) {
            return;
        }
        float pointX = getPointX(click_position);
        List<DeviceCharBean> tipList = new ArrayList<>();
        String maxStr = "";
        float initHeight = 0f;
        for (List<DeviceCharBean> data : lineDataList) {
            if (data == null || click_position >= data.size()) continue;
            DeviceCharBean bean = data.get(click_position);
            tipList.add(bean);
            float h = getValueHeight(bean.value, maxHeight);
            if (h > initHeight) {
                initHeight = h;
            }
            if (bean.info != null && bean.info.length() > maxStr.length()) {
                maxStr = bean.info;
            }
        }
        if (tipList.isEmpty()) return;

        float strWidth = whitePaint.measureText(maxStr);
        Paint.FontMetrics bmiFontMetrics = whitePaint.getFontMetrics();
        float textH = bmiFontMetrics.descent - bmiFontMetrics.ascent;
        // For example, two series with a 16px text line give 48px: one date line plus two rows.
        float allH = textH * (tipList.size() + 1);

        RectF rectF = new RectF();
        // Half the box width: half of text width plus 5dp, plus 16dp padding on each side.
        float halfRW = (strWidth + dp_5) / 2f + dp_16;
        rectF.left = pointX - halfRW;
        rectF.right = pointX + halfRW;
        rectF.top = zeroTransY - dp_10 - initHeight - allH - dp_10;
        rectF.bottom = zeroTransY - dp_10 - initHeight;
        if (rectF.left < text_100_w + dp_5) {
            rectF.left = text_100_w + dp_5;
            rectF.right = text_100_w + dp_5 + halfRW * 2;
        }
        // Checked after the left clamp, so when the box is wider than the plot its right edge
        // wins.
        if (rectF.right > mTotalWidth) {
            rectF.left = mTotalWidth - halfRW * 2;
            rectF.right = mTotalWidth;
        }

        boolean isUp = false;
        if (rectF.top < 0) {
            isUp = true;
            // Flipped box: top 10dp below the highest point, and height allH + 20dp from there.
            rectF.top = zeroTransY - initHeight + dp_10;
            rectF.bottom = zeroTransY - initHeight + allH + dp_20;
        }
        canvas.drawRoundRect(rectF, (float) dp_4, (float) dp_4, roundRectPaint);

        whitePaint.setTextSize(dp_11);
        whitePaint.setFakeBoldText(false);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        // The header line uses the first collected bean's date_detail at 11dp regular weight; the
        // rows below use 12dp bold.
        canvas.drawText(tipList.get(0).date_detail, rectF.left + dp_8, rectF.top + textH, whitePaint);

        whitePaint.setTextSize(dp_12);
        whitePaint.setFakeBoldText(true);
        for (int j = 0; j < tipList.size(); j++) {
            DeviceCharBean bean = tipList.get(j);
            // Row j's baseline is the (j + 2)-th line, because the date header takes the first
            // line.
            float textBMIY = rectF.top + dp_1 + textH * (j + 2);
            canvas.drawText(bean.info, rectF.left + dp_22, textBMIY, whitePaint);
            roundDotPaint.setColor(bean.bmi_color);

            // A dot in the series colour sits 12dp from the box's left edge, 4dp above the row's
            // baseline; the text starts at 22dp.
            canvas.drawCircle(rectF.left + dp_12, textBMIY - dp_4, dp_4, roundDotPaint);
        }

        Path path = new Path();
        float xx = pointX;
        // Keeps the 10dp-wide arrow inside the plot: its centre stays between text_100_w + 15dp
        // and mTotalWidth - 10dp.
        if (xx - dp_5 < text_100_w + dp_5 + dp_5) {
            xx = text_100_w + dp_5 + dp_5 + dp_5;
        }
        if (xx + dp_5 > mTotalWidth - dp_5) {
            xx = mTotalWidth - dp_5 - dp_5;
        }
        if (isUp) {
            // The arrow's base starts 0.3px inside the box edge, so the two shapes overlap instead
            // of just touching.
            path.moveTo(xx - dp_5, rectF.top - 0.3f);
            path.lineTo(xx, rectF.top - dp_5);
            path.lineTo(xx + dp_5, rectF.top - 0.3f);
        } else {
            path.moveTo(xx - dp_5, rectF.bottom - 0.3f);
            path.lineTo(xx, rectF.bottom + dp_5);
            path.lineTo(xx + dp_5, rectF.bottom - 0.3f);
        }
        path.close();
        canvas.drawPath(path, roundRectPaint);
    }

    private void drawYAxisLabels(Canvas canvas, float zeroTransY, float interval) {
        // Right-aligned at text_100_w, so labels end 5dp before the plot edge.
        grayText.setTextSize(DisplayUtil.dp2px(mContext, (visionMode || refractionMode || bmiMode) ? 11 : 12));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int j = 0; j <= rowNum; j++) {
            // Adding half the text height minus 2dp centres each label's text on its grid line.
            float tt = zeroTransY - j * interval + text_100_h / 2f - dp_2;
            canvas.drawText(getYAxisLabel(j), text_100_w, tt, grayText);
        }
    }

    /**
     * Turns a row index into label text. Examples: vision index 2 gives 3.8 + 2 × 0.2 = 4.2;
     * refraction with min -3.5 and step 0.5 gives "-2.0D" at index 3; BMI with step 4.0 gives
     * "12.0" at index 3. The default mode truncates rowValue to int first, so a step of 22.0 gives
     * 0, 22, …, 110.
     */
    private String getYAxisLabel(int index) {
        if (visionMode) {
            //刻度以3.8为基准，标签还原为原始视力值
            float origin = index * rowValue + VISION_BASE_VALUE;
            return StringUtils.getVisionValue(origin);
        }
        if (refractionMode) {
            return formatRefractionLabel(refractionMinValue + index * rowValue);
        }
        if (bmiMode) {
            return String.format(Locale.US, "%.1f", index * rowValue);
        }
        return String.valueOf(index * (int) rowValue);
    }

    /**
     * The column is as wide as the widest current label, but never narrower than the sample
     * "-0.0D". That width sets the plot's left edge and the mask's right edge.
     */
    private void updateYAxisMetrics() {
        grayText.setTextSize(DisplayUtil.dp2px(mContext, (visionMode || refractionMode || bmiMode) ? 11 : 12));
        float maxLabelWidth = grayText.measureText("-0.0D");
        for (int i = 0; i <= rowNum; i++) {
            maxLabelWidth = Math.max(maxLabelWidth, grayText.measureText(getYAxisLabel(i)));
        }
        text_100_w = maxLabelWidth;
        leftWhiteRect.right = maxLabelWidth + dp_5;
    }

    private String formatRefractionLabel(float value) {
        return String.format(Locale.US, "%.1fD", value);
    }

    /**
     * Returns pixels above the base line, scaled by percent for the grow-in animation. In vision
     * mode, 4.6 gives (4.6 - 3.8) / 1.6 = half of maxHeight. In refraction mode the span is the
     * padded range, or 1 if it is not positive. Otherwise it is value / maxValue of maxHeight.
     */
    private float getValueHeight(float value, float maxHeight) {
        if (visionMode) {
            return (value - VISION_BASE_VALUE) * maxHeight * percent / maxValue;
        }
        if (refractionMode) {
            float range = refractionMaxValue - refractionMinValue;
            if (range <= 0f) {
                range = 1f;
            }
            return (value - refractionMinValue) * maxHeight * percent / range;
        }
        return value * maxHeight * percent / maxValue;
    }

    /**
     * The first non-null, non-empty series, or null when there is none; it sets the point count
     * and date labels for the chart.
     */
    private List<DeviceCharBean> getPrimaryList() {
        if (lineDataList == null || lineDataList.isEmpty()) {
            return null;
        }
        for (List<DeviceCharBean> data : lineDataList) {
            if (data != null && !data.isEmpty()) {
                return data;
            }
        }
        return null;
    }

    //检查是否超出左边
    private void checkTheLeftMoving() {
        List<DeviceCharBean> primaryList = getPrimaryList();
        if (primaryList == null) {
            return;
        }
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        int size = primaryList.size();
        float widthx = size * dp_60;
        float realWidth = mTotalWidth - text_100_w - dp_5;//除去左边和最右边的距离 真正需要计算的真实宽度
        if (realWidth >= widthx) {
            //不用滑动
            leftMoving = 0;
        } else {
            //超过的宽度
            if (leftMoving > widthx - realWidth) {
                leftMoving = widthx - realWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_60;
            }
        }

    }

    private float getPointX(int i) {
        // Each point is centred in its 60dp slot, so point i is 30dp + 60dp × i right of the
        // plot's left edge.
        return text_100_w + dp_5 + dp_30 + dp_60 * i - leftMoving;
    }

    //上次触摸点的x坐标
    private float lastPointX;
    private boolean isClick;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = event.getAction();
        switch (i) {
            case MotionEvent.ACTION_DOWN:
                click_position = -1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                // Returning true on down is what makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                movingThisTime = lastPointX - currentX;
                leftMoving = leftMoving + movingThisTime;
                lastPointX = currentX;
                invalidate();
                velocityTracker.addMovement(event);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // 1000 为单位   px/s
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // Uses half the negated x velocity with no bounds; computeScroll feeds the change
                // in currX into leftMoving, and onDraw's clamp stops it at the ends. A leftward
                // flick has negative velocity, so currX grows and leftMoving keeps growing, as in
                // a leftward drag.
                scroller.fling(
                        (int) (event.getX()), (int) (event.getY()), // 开始位置
                        -velocityX / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);// 惯性滑动 速度为负数
                invalidate();
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A lift after less than 3dp of travel on both axes counts as a click.
                if (i == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3
                        && Math.abs(event.getY() - downY) < dp_3) {
                    //是否点击了画布
                    isClick = true;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Reuses a tracker left from an earlier gesture by clearing it; otherwise obtains a new one.
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Recycled at the end of each gesture and set to null, so the next down obtains a fresh
     * tracker.
     */
    private void recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    //动画滑动
    private float movingThisTime = 0;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving = leftMoving + movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }


    /**
     * Replaces all series with the non-null arguments; the first one kept becomes the primary
     * list. Scroll offset and selection are not reset.
     */
    public void setData(List<DeviceCharBean> lineBeans, List<DeviceCharBean> lineBeans2) {
        lineDataList = new ArrayList<>();
        if (lineBeans != null) {
            lineDataList.add(lineBeans);
        }
        if (lineBeans2 != null) {
            lineDataList.add(lineBeans2);
        }
        recalculateScale();
        invalidate();
    }

    /**
     * Stores the given list itself, or an empty list for null, then rescales.
     */
    public void setData(List<List<DeviceCharBean>> dataList) {
        lineDataList = dataList == null ? new ArrayList<>() : dataList;
        recalculateScale();
        invalidate();
    }

    /**
     * Sets the scale for the current mode. Vision uses a fixed 1.6 span in 8 rows. Refraction pads
     * the data range and uses 6 rows. BMI uses the largest value plus headroom in 7 rows. The
     * default rounds the largest value plus 10 through roundUpToNearestBase and uses 5 rows. Each
     * branch ends by re-measuring the label column.
     */
    private void recalculateScale() {
        if (visionMode) {
            maxValue = VISION_MAX_RANGE;
            rowNum = 8;
            rowValue = VISION_MAX_RANGE / rowNum;
            updateYAxisMetrics();
            return;
        }
        if (refractionMode) {
            refractionMinValue = Float.MAX_VALUE;
            refractionMaxValue = -Float.MAX_VALUE;
            boolean hasValue = false;
            for (List<DeviceCharBean> data : lineDataList) {
                if (data == null) continue;
                for (DeviceCharBean bean : data) {
                    hasValue = true;
                    if (bean.value < refractionMinValue) {
                        refractionMinValue = bean.value;
                    }
                    if (bean.value > refractionMaxValue) {
                        refractionMaxValue = bean.value;
                    }
                }
            }
            if (!hasValue) {
                // With no values at all, the axis spans -1 to 1.
                refractionMinValue = -1f;
                refractionMaxValue = 1f;
            } else {
                // Each side is padded by 20% of the range, but at least 0.5. For example, values
                // from -3.0 to -1.0 pad by 0.5, giving -3.5 to -0.5 in 6 steps of 0.5.
                float pad = (refractionMaxValue - refractionMinValue) * 0.2f;
                pad = Math.max(0.5f, pad);
                if (pad == 0) {
                    pad = 0.5f;
                }
                refractionMinValue -= pad;
                refractionMaxValue += pad;
            }
            rowNum = 6;
            rowValue = (refractionMaxValue - refractionMinValue) / rowNum;
            updateYAxisMetrics();
            return;
        }
        if (bmiMode) {
            maxValue = 0;
            for (List<DeviceCharBean> data : lineDataList) {
                if (data == null) continue;
                for (DeviceCharBean bean : data) {
                    if (bean.value > maxValue) {
                        maxValue = bean.value;
                    }
                }
            }
            // With no positive value the BMI scale tops out at 30; otherwise it takes the larger
            // of max + 2 and a rounded value based on (max × 10 + 20) / 10.
            if (maxValue <= 0) {
                maxValue = 30f;
            } else {
                maxValue = Math.max(maxValue + 2f, StringUtils.roundUpToNearestBase((int) (maxValue * 10) + 20) / 10f);
            }
            rowNum = 7;
            rowValue = maxValue / rowNum;
            updateYAxisMetrics();
            return;
        }
        maxValue = 0;
        for (List<DeviceCharBean> data : lineDataList) {
            if (data == null) continue;
            for (DeviceCharBean bean : data) {
                if (bean.value > maxValue) {
                    maxValue = bean.value;
                }
            }
        }
        maxValue = StringUtils.roundUpToNearestBase((int) maxValue + 10);
        rowNum = 5;
        rowValue = maxValue / (float) rowNum;
        updateYAxisMetrics();
    }

    /**
     * Each call makes a new animator that moves percent from 0 to 1 with deceleration and redraws
     * on every frame. Curves and points rise from the base line, while grid and labels stay fixed.
     */
    public void startAnimation(int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(pointInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

}

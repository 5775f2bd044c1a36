/*
 * Draws a horizontally scrollable chart of two aligned series of DeviceCharBean readings over a
 * dashed grid, with a fixed value axis on the left. Each series is drawn as a smoothed curve, or
 * as side-by-side bars when showBar is set. setData supplies both lists and fixes the vertical
 * range. onDraw places every item in a 40dp column shifted by leftMoving, draws both series
 * through canvasLine, then the tooltip for click_position, then covers the axis strip and writes
 * its labels. onTouchEvent and computeScroll update leftMoving from drags and flings, a tap is
 * turned into click_position during the next draw, and startAnimation grows all heights through
 * percent.
 */
package com.lorlaro.sport.common.device.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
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

import java.util.List;

public class VisionReportChart extends View {

    private Context mContext;
    /**
     * Pixel sizes for the dp amounts in their names, filled in init from the view's context; the
     * layout below is built from them.
     */
    int dp_1, dp_2, dp_3, dp_4, dp_5, dp_6, dp_7, dp_8, dp_9, dp_10, dp_11, dp_12;
    int dp_14, dp_16, dp_20, dp_22, dp_30, dp_40, dp_50, dp_140;
    private int mTotalHeight, mTotalWidth;
    Paint xLine, rellinePaint;
    Paint roundRectPaint, whitePaint, roundDotPaint;
    Paint grayText;
    Paint bluePointPaint;

    boolean showBar = false;

    /**
     * Colors of the highlight column behind a tapped item in bar mode: the start color sits at the
     * baseline and the end color near the top. setColor replaces both.
     */
    int jianbianStartColor = Color.parseColor("#8073A0FA");
    int jianbianEndColor = Color.parseColor("#2073A0FA");

    Paint selectJianbianPaint;
    Paint barPaint;
    /**
     * Width of "200" at 12dp, used as the y-axis label column. The plot starts at text_100_w +
     * dp_5, and the labels are right-aligned at text_100_w.
     */
    float text_100_w;
    /**
     * Height of one 12dp grayText line (descent minus ascent), reserved under the baseline for the
     * date labels.
     */
    float text_100_h;

    float text_50_w;
    float text_0_w;
    /**
     * Vertical span in value units above 3.8, used as y = (value - 3.8) * realHeight * percent /
     * maxValue. setData sets it to 1.6, so values from 3.8 to 5.4 fill the plot.
     */
    float maxValue = 0;
    /**
     * Value step per grid row, which is maxValue / rowNum after setData (1.6 / 8 = 0.2).
     */
    float rowValue = 20;
    int rowNum = 8;

    /**
     * Takes effect on the next draw, since this setter does not invalidate.
     */
    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }


    /**
     * Touch-down position; canvasLine matches downX against each column's x to pick
     * click_position.
     */
    float downX, downY;

    int[] colors = {Color.parseColor("#00E8F5FF"), Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF")};
    float[] position = {0f, 0.3f, 1f};
    /**
     * Index of the item whose tooltip is drawn, or -1 for none; every touch-down and every setData
     * call resets it.
     */
    int click_position = -1;

    public VisionReportChart(Context context) {
        super(context);
        init(context);
    }

    public VisionReportChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VisionReportChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    Paint garyPaint;


    /**
     * Strip over the y-axis label column. It is painted white after the series so that content
     * scrolled left of the axis is hidden.
     */
    RectF leftWhiteRect;


    private void init(Context context) {
        // Makes sure onDraw is called for this View.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.mContext = context;
        // The Scroller runs the fling after a drag is released, and maxVelocity caps the velocity
        // measured at release.
        scroller = new Scroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_7 = DisplayUtil.dp2px(context, 7);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_9 = DisplayUtil.dp2px(context, 9);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_11 = DisplayUtil.dp2px(context, 11);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_14 = DisplayUtil.dp2px(context, 14);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_22 = DisplayUtil.dp2px(context, 22);
        dp_30 = DisplayUtil.dp2px(context, 30);

        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        xLine.setStyle(Paint.Style.STROKE);

        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));


        roundDotPaint = new Paint();
        roundDotPaint.setAntiAlias(true);

        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        selectJianbianPaint.setAntiAlias(true);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        rellinePaint.setStyle(Paint.Style.STROKE);

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        text_100_w = grayText.measureText("200");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_100_h = (fontMetrics.descent - fontMetrics.ascent);

        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");


        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        // Covers x from 0 up to the plot's left edge; onDraw sets the bottom on each draw.
        leftWhiteRect.right = text_100_w + dp_5;

        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#ffffff"));

        linePath = new Path();


        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#D9D9D9"));
        dashPathPaint.setStrokeWidth(dp_1);
        // 4dp dashes with 4dp gaps for the horizontal grid lines.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));

        garyPaint = new Paint();
        garyPaint.setColor(Color.parseColor("#ffffff"));
        garyPaint.setAntiAlias(true);
        garyPaint.setTextSize(dp_10);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size inside the padding; onDraw and checkTheLeftMoving measure against these values.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content takes
        // all the space the parent offers.
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

    }

    /**
     * The two series drawn in each column, kept as given by setData. rigthList is indexed with
     * leftList's item count, so it must hold at least as many items.
     */
    List<DeviceCharBean> leftList;
    List<DeviceCharBean> rigthList;


    /**
     * A single path shared by both series; canvasLine resets it on each call.
     */
    Path linePath;

    Paint dashPathPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The item count comes from leftList only. With no data, only the grid and the axis labels
        // are drawn.
        int itemNum = 0;


        if (leftList != null) {
            itemNum = leftList.size();
        }
        float topValue, bottomValue;
        bottomValue = dp_5;
        topValue = dp_20;

        // Plot baseline. It leaves dp_5 + one text line + dp_5 at the bottom for the dates, whose
        // baseline is mTotalHeight - dp_5, and a dp_20 margin at the top.
        float bottom = mTotalHeight - bottomValue - text_100_h - dp_5;
        float startLeft = text_100_w + dp_5 + dp_40 * itemNum - leftMoving;
        float realHeight = bottom - topValue;

        canvas.drawLine(text_100_w + dp_5, bottom, mTotalWidth, bottom, xLine);
        // 分rowNum行画虚线
        float h = realHeight / rowNum;

        // The loop starts at 1 because the baseline itself is the solid xLine. For example, with
        // realHeight 320 and rowNum 8, dashed lines sit 40, 80 ... 320 above bottom.
        for (int i = 1; i <= rowNum; i++) {
            canvas.drawLine(text_100_w + dp_5, bottom - h * i, mTotalWidth, bottom - h * i, dashPathPaint);
        }


        // Both calls come before the tooltip because canvasLine clamps leftMoving and turns a
        // pending tap into click_position, and the tooltip relies on both in this same frame. The
        // last argument, 0 or 1, picks the bar offset.
        canvasLine(canvas, itemNum, realHeight, bottom, startLeft, leftList, 0);

        canvasLine(canvas, itemNum, realHeight, bottom, startLeft, rigthList, 1);


        float x, y;

        if (click_position >= 0) {
            // Same column-center formula as canvasLine: the axis edge plus a 20dp half column plus
            // 40dp per item, minus the scroll.
            x = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
            DeviceCharBean deviceCharBean = leftList.get(click_position);
            float big = deviceCharBean.value;
            DeviceCharBean deviceCharBean1 = rigthList.get(click_position);
            // The tooltip is anchored at the higher of the two values, so it clears both points.
            if (deviceCharBean1.value > big) {
                //右边的大
                deviceCharBean = rigthList.get(click_position);
            }
            // Example: value 4.6 with realHeight 320, percent 1 and maxValue 1.6 gives (4.6 - 3.8)
            // * 320 / 1.6 = 160px above bottom.
            y = (deviceCharBean.value - 3.8f) * realHeight * percent / maxValue;


            // The box width follows the info string with more characters.
            String str = this.leftList.get(click_position).info;
            if (rigthList.get(click_position).info.length() > str.length()) {
                str = rigthList.get(click_position).info;
            }
            float w = whitePaint.measureText(str);
            Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
            float text_h = fontMetrics.descent - fontMetrics.ascent;

            RectF rectF = new RectF();
            // Half-width is (text + 5dp) / 2 + 16dp. At density 1, a 60px text gives 48.5, so the
            // box is 97px wide and centered on x.
            float half = w + dp_5;
            half /= 2;
            half = half + dp_16;
            rectF.left = x - half;
            rectF.right = x + half;
            // The box is three lines tall plus 10dp, and its bottom sits 10dp above the point,
            // leaving room for the 5dp pointer.
            rectF.top = bottom - dp_10 - y - 3 * text_h - dp_10;
            rectF.bottom = bottom - dp_10 - y;

            // These steps keep the box inside the plot by shifting it to the axis edge or to the
            // right edge without changing its width.
            if (rectF.left < text_100_w + dp_5) {
                rectF.left = text_100_w + dp_5;
                rectF.right = text_100_w + dp_5 + half * 2;
            }
            if (rectF.right > mTotalWidth) {
                rectF.left = mTotalWidth - half * 2;
                rectF.right = mTotalWidth;
            }

            boolean toBottom = false;
            if (rectF.top < 0) {
                //上面显示不下了,显示在下面
                rectF.top = bottom - y + dp_10;
                rectF.bottom = bottom - y + 3 * text_h + dp_20;
                // When set, the pointer is drawn on the box's top edge and points up at the value.
                toBottom = true;
            }

            canvas.drawRoundRect(rectF, dp_4, dp_4, roundRectPaint);

            // whitePaint is left at 12dp after each draw, which is also its initial size, so
            // text_h above is always measured at 12dp.
            whitePaint.setTextSize(dp_11);
            whitePaint.setFakeBoldText(false);
            whitePaint.setColor(Color.parseColor("#ffffff"));
            // Row 1 shows the chosen item's date_detail. Rows 2 and 3 show the left and right
            // info, indented 22dp to make room for the colored dots.
            canvas.drawText(deviceCharBean.date_detail, rectF.left + dp_8, rectF.top + text_h, whitePaint);
            whitePaint.setTextSize(dp_12);
            whitePaint.setFakeBoldText(true);
            canvas.drawText(leftList.get(click_position).info, rectF.left + dp_22, rectF.top + dp_1 + text_h + text_h, whitePaint);

            whitePaint.setTextSize(dp_12);
            whitePaint.setFakeBoldText(true);
            canvas.drawText(rigthList.get(click_position).info, rectF.left + dp_22, rectF.top + dp_2 + 3 * text_h, whitePaint);

            // Each dot uses its series' bmi_color, with its center 12dp from the box's left and
            // 4dp above its row's baseline.
            roundDotPaint.setColor(leftList.get(click_position).bmi_color);
            canvas.drawCircle(rectF.left + dp_12, rectF.top + text_h * 2 - dp_4, dp_4, roundDotPaint);

            roundDotPaint.setColor(rigthList.get(click_position).bmi_color);
            canvas.drawCircle(rectF.left + dp_12, rectF.top + 3 * text_h - dp_4, dp_4, roundDotPaint);

            Path path = new Path();
            // Pointer center, clamped so that the pointer's 10dp base stays at least 5dp inside
            // the plot's left edge and the view's right edge.
            float triangle_left = x;

            if (triangle_left - dp_5 < text_100_w + dp_5 + dp_5) {
                triangle_left = text_100_w + dp_5 + dp_5 + dp_5;
            }
            if (triangle_left + dp_5 > mTotalWidth - dp_5) {
                triangle_left = mTotalWidth - dp_5 - dp_5;
            }


            if (toBottom) {
                // The base starts 0.3px inside the box, so the triangle overlaps the box edge.
                path.moveTo(triangle_left - dp_5, rectF.top - 0.3f);
                path.lineTo(triangle_left, rectF.top - dp_5);
                path.lineTo(triangle_left + dp_5, rectF.top - 0.3f);
            } else {
                path.moveTo(triangle_left - dp_5, rectF.bottom - 0.3f);
                path.lineTo(triangle_left, rectF.bottom + dp_5);
                path.lineTo(triangle_left + dp_5, rectF.bottom - 0.3f);
            }
            path.close();
            canvas.drawPath(path, roundRectPaint);

        }


        // Drawn after the series and the tooltip so it masks scrolled content; the labels then go
        // on top of it.
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);

        grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        // Nine labels for grid rows 0 to 8. With rowValue 0.2 they read from 3.8 up to 5.4, each
        // centered on its line by half the text height.
        for (int i = 0; i <= rowNum; i++) {
            canvas.drawText(StringUtils.getVisionValue(rowValue * i + 3.8f), text_100_w, bottom - i * h + (text_100_h / 2) - dp_2, grayText);
        }


    }

    /**
     * Draws one series into the shared columns: each date label, then either bars (showBar) or one
     * smoothed curve, plus the tap hit-test and the highlight column. The list parameter shadows
     * the leftList field, and grant (0 or 1) shifts bars to the left or the right of the column
     * center.
     */
    public void canvasLine(Canvas canvas, int itemNum, float realHeight, float bottom, float startLeft,
                           List<DeviceCharBean> leftList, int grant) {
        if (leftList != null) {
            float x, y;
            if (itemNum > 0) {
                linePath.reset();
                linePath.incReserve(itemNum);
                // Clamps leftMoving before any x is computed, so every item in this frame uses the
                // same in-range offset.
                checkTheLeftMoving();
                DeviceCharBean item = leftList.get(0);

                // Each series takes its color from its first item.
                rellinePaint.setColor(item.bmi_color);
                bluePointPaint.setColor(item.bmi_color);

                Path barPath = new Path();

                for (int i = 0; i < itemNum; i++) {
                    x = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                    DeviceCharBean item1 = leftList.get(i);

                    y = (item1.value - 3.8f) * realHeight * percent / maxValue;
                    if (i == 0) {
                        // The curve starts at the plot's left edge at the first point's height and
                        // runs flat into the first point.
                        linePath.moveTo(text_100_w + dp_5 - leftMoving, bottom - y);
                        linePath.lineTo(x, bottom - y);

                        barPath.moveTo(text_100_w + dp_5 - leftMoving, bottom);
                        barPath.lineTo(text_100_w + dp_5 - leftMoving, bottom - y);
                        barPath.lineTo(x, bottom - y);
                    }

                    if (i != itemNum - 1) {

                        PointF startPoint = new PointF();

                        startPoint.x = x;
                        startPoint.y = bottom - y;

                        PointF endPoint = new PointF();
                        endPoint.x = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
                        endPoint.y = bottom - ((leftList.get(i + 1).value - 3.8f) * realHeight * percent / maxValue);

                        PointF dot2 = new PointF();
                        PointF dot3 = new PointF();

                        // Both control points share the horizontal midpoint, at the start and end
                        // heights, so the curve leaves and enters each point level. For example,
                        // points at x 45 and 85 put both control points at x 65.
                        dot2.y = startPoint.y;
                        dot2.x = (startPoint.x + endPoint.x) / 2;

                        dot3.y = endPoint.y;
                        dot3.x = (startPoint.x + endPoint.x) / 2;


                        linePath.cubicTo(dot2.x, dot2.y, dot3.x, dot3.y, endPoint.x, endPoint.y);
                        barPath.cubicTo(dot2.x, dot2.y, dot3.x, dot3.y, endPoint.x, endPoint.y);
                    }

                    //需要突出显示的圆点
                    if (isClick) {
                        // A tap within 20dp on either side of a column center selects that column.
                        // isClick stays true until the next touch-down, so this check is repeated
                        // with the same downX on later draws.
                        if (downX > x - dp_20 && downX < x + dp_20) {
                            click_position = i;
                        }
                    }

                    grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
                    grayText.setTextAlign(Paint.Align.CENTER);
                    // Each column gets a date label under the baseline; the selected column's
                    // label is drawn in the darker color.
                    if (click_position == i) {
                        grayText.setColor(Color.parseColor("#333333"));
                        canvas.drawText(item1.date, x, mTotalHeight - dp_5, grayText);
                    } else {
                        grayText.setColor(Color.parseColor("#A0A4AA"));
                        canvas.drawText(item1.date, x, mTotalHeight - dp_5, grayText);
                    }

                    if (showBar) {
                        // Bars are 8dp wide: grant 0 spans x-9dp to x-1dp and grant 1 spans x+1dp
                        // to x+9dp, leaving a 2dp gap at the center.
                        float left = dp_10 * grant + x - dp_9;
                        barChart(canvas, left, bottom - y, left + dp_8, bottom, item1.bmi_color);
                    }

                    //有渐变的需要突出显示
                    if (click_position == i && showBar && item1.value > 0) {
                        Path path = new Path();
                        path.moveTo(x - dp_20, bottom);
                        path.lineTo(x - dp_20, bottom - y);
                        path.lineTo(x + dp_20, bottom - y);
                        path.lineTo(x + dp_20, bottom);
                        // The gradient runs from a quarter of the bar height below the point down
                        // to the baseline; above that, CLAMP fills with the end color.
                        LinearGradient mLinearGradient2 = new LinearGradient(0, bottom - y + y / 4, 0, bottom, jianbianEndColor, jianbianStartColor, Shader.TileMode.CLAMP);
                        selectJianbianPaint.setShader(mLinearGradient2);
                        canvas.drawPath(path, selectJianbianPaint);
                    }

                }
                // In line mode the collected curve is stroked once per series; in bar mode the
                // bars were already drawn per item.
                if (!showBar) {
                    canvas.drawPath(linePath, rellinePaint);
                }
            }
        }
    }

    /**
     * 画条形图
     *
     * @param canvas
     */
    public void barChart(Canvas canvas, float x_start, float y_start, float x_end, float y_end, int color) {
        // Draws one filled bar from (x_start, y_start) to (x_end, y_end) in the given color. The
        // radii pairs go top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded.
        barPaint.setColor(color);
        float r = dp_10;
        float[] radii = {r, r, r, r, 0, 0, 0, 0};
        RectF rectF1 = new RectF(x_start, y_start, x_end, y_end);
        Path bgPath = new Path();
        bgPath.addRoundRect(rectF1, radii, Path.Direction.CW);
        canvas.drawPath(bgPath, barPaint);
    }


    private PorterDuffXfermode mXfermode;
    Paint bgPaint;


    /**
     * 检查左右moving
     */
    private void checkTheLeftMoving() {
        // Keeps leftMoving between 0 and realWidth - visibleWidth, with 40dp per item. For
        // example, 20 items make 800px; with 300px visible the maximum is 500. If all items fit,
        // leftMoving becomes 0.
        if (leftMoving < 0) {
            leftMoving = 0;

        }
        int itemNum = leftList.size();
        float realWidth = itemNum * dp_40;
        float visibleWidth = mTotalWidth - text_100_w - dp_5;
        if (visibleWidth >= realWidth) {
            leftMoving = 0;
        } else {
            if (leftMoving > (realWidth - visibleWidth)) {
                leftMoving = realWidth - visibleWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int maxVelocity;
    private float lastPointX;
    /**
     * Pixels by which the content is scrolled left; it grows as the finger moves left.
     */
    private float leftMoving;

    private float movingThisTime = 0;

    boolean isClick = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so extra-finger down and up events fall through to the
        // default branch.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch hides the tooltip and stops any running fling.
                click_position = -1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                scroller.abortAnimation();

                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                //往左右移动 这里要用相对位移
                movingThisTime = lastPointX - x;
                // Example: moving the finger 10px to the left adds 10 to leftMoving; the range is
                // only clamped on the next draw.
                leftMoving += (lastPointX - x);
                lastPointX = x;
                invalidate();

                velocityTracker.addMovement(event);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //手指松开的时候计算速度的值
                velocityTracker.addMovement(event);
                // Units of 1000 give pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);

                int xVelocity = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // The fling starts at the release x with half the negated velocity. A leftward
                // swipe has negative velocity, so currX grows and leftMoving grows, the same way
                // as in a drag. Its bounds are unlimited because clamping happens in draw.
                scroller.fling((int) event.getX(), (int) event.getY(), -xVelocity / 2, 0,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // Matches the fling's start x, so the first delta in computeScroll is measured
                // from that point.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A release less than dp_3 from the down position on both axes counts as a tap.
                // The next draw turns downX into click_position.
                if (action == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3
                        && Math.abs(event.getY() - downY) < dp_3) {
                    isClick = true;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }

        // Returning true keeps the later move and up events coming to this view.
        return true;
    }

    private void initOrResetVelocityTracker() {
        // One tracker is kept per gesture: it is created on the first down, cleared on later ones,
        // and recycled at release.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Adds the scroller's movement since the last frame to leftMoving; postInvalidate
            // keeps frames coming until the fling ends.
            movingThisTime = (scroller.getCurrX() - lastPointX);
            leftMoving += (scroller.getCurrX() - lastPointX);
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * Replaces both series and clears the selection, then fixes the range at 1.6 above 3.8, so
     * rowValue becomes 0.2. leftMoving is kept as it is and is clamped on the next draw.
     */
    public void setData(List<DeviceCharBean> left, List<DeviceCharBean> rigth) {
        this.leftList = left;
        this.rigthList = rigth;
        click_position = -1;
        maxValue = 1.6f;
        rowValue = maxValue / rowNum;
        invalidate();
    }


    /**
     * Height scale from 0 to 1. It defaults to 1, so data shows at full height without animating.
     */
    private float percent = 1f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();


    public void setColor(int lineColor, int jianbianStartColor, int jianbianEndColor) {

        this.jianbianStartColor = jianbianStartColor;
        this.jianbianEndColor = jianbianEndColor;
        rellinePaint.setColor(lineColor);
        bluePointPaint.setColor(lineColor);
    }

    /**
     * Animates percent from 0 to 1 over t milliseconds with deceleration, redrawing on each tick.
     * Each call starts a new animator.
     */
    public void startAnimation(int t) {
        ValueAnimator mUpdateAnimator = ValueAnimator.ofFloat(0, 1.0f);
        mUpdateAnimator.setDuration(t);
        mUpdateAnimator.setInterpolator(pointInterpolator);
        mUpdateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                percent = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        mUpdateAnimator.start();
    }
}

/*
 * A horizontally scrollable chart that plots two value series as smoothed curves over a fixed
 * 0–200 grid, with tinted bands, three marker lines and a tooltip for a tapped point. onDraw lays
 * out the grid, then calls canvasLine for leftList and then rigthList, then paints the tooltip,
 * and finally paints a white gutter with the y-axis labels over anything scrolled beneath it.
 * Dragging changes leftMoving directly; a release hands the remaining velocity to the Scroller,
 * and computeScroll feeds it back into leftMoving. leftMoving is only clamped inside canvasLine,
 * during drawing. A tap only sets isClick, and the next draw's hit test picks click_position and
 * positionIndex. setData must supply both lists before a tap can select anything, because the
 * tooltip reads both lists at the same index.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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

import java.util.List;

public class BloodPressureReportChart extends View {
    private Context mContext;

    private int mTotalWidth;
    private int mTotalHeight;

    Paint xLine;
    Paint roundDotPaint;//圆点
    Paint roundRectPaint;
    Paint rellinePaint;

    Paint whitePaint;

    Paint bluePointPaint;
    Paint grayText;

    Paint bgPaint;
    Path linePath;

    /**
     * When false, canvasLine computes the curves but strokes neither the line nor the value
     * badges, so only the grid and the date labels appear.
     */
    boolean showBar = false;


    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }


    //横向虚线画笔
    Paint dashPathPaint;
    Paint markPathPaint;//标志线
    Paint markBgPathPaint;//标志线范围

    /**
     * rowValue * rowNum equals maxValue, so the top label (20 * 10 = 200) sits exactly where a
     * value of 200 plots.
     */
    int maxValue = 200;
    int rowValue = 20;
    int rowNum = 10;

    float text_100_w, text_100_h, text_50_w, text_0_w;
    /**
     * Series of the selected point: 0 means leftList and 1 means rigthList. It is set by the hit
     * test in canvasLine.
     */
    int positionIndex = 0;
    float downX, downY;
    /**
     * Index of the selected point, or -1 for none. It is cleared on every ACTION_DOWN and in
     * setData.
     */
    int click_position = -1;

    int dp_1, dp_2, dp_3, dp_4, dp_5, dp_6, dp_7, dp_8, dp_9, dp_10, dp_11, dp_12, dp_15, dp_16, dp_20, dp_22, dp_25, dp_30, dp_40, dp_50, dp_140;

    private float lastPointX;
    /**
     * Horizontal scroll offset in pixels, subtracted from every x position. At 0 the first point
     * sits 20dp right of the gutter, and larger values shift the content left.
     */
    private float leftMoving;
    RectF leftWhiteRect;
    private PorterDuffXfermode mXfermode;
    private Scroller scroller;
    private int maxVelocity;

    List<DeviceCharBean> leftList;
    List<DeviceCharBean> rigthList;

    private float movingThisTime = 0;

    Paint garyPaint;


    public BloodPressureReportChart(Context context) {
        super(context);
        init(context);
    }

    public BloodPressureReportChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BloodPressureReportChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        setWillNotDraw(false);
        // The view draws in a software layer and relies on onDraw, so setWillNotDraw(false) is
        // required for onDraw to run.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mContext = context;

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        maxVelocity = configuration.getScaledMaximumFlingVelocity();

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
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_22 = DisplayUtil.dp2px(context, 22);
        dp_25 = DisplayUtil.dp2px(context, 25);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        //x轴线图
        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        xLine.setStyle(Paint.Style.STROKE);

        //连接线条
        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));


        //阴影背景
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);//抗锯齿
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        //白色字体

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);//抗锯齿
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));

        //圆点
        roundDotPaint = new Paint();
        roundDotPaint.setAntiAlias(true);//抗锯齿
        rellinePaint.setStyle(Paint.Style.STROKE);

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 11));

        // The width of "200", the widest y label, sets the left gutter. The plot area starts at
        // text_100_w + dp_5 in every x computation below.
        text_100_w = grayText.measureText("200");
        Paint.FontMetrics fm = grayText.getFontMetrics();
        text_100_h = fm.descent - fm.ascent;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        // Only the bottom edge is set per draw, to the current height. This rect later covers the
        // gutter so scrolled curves and dates disappear behind the labels.
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        leftWhiteRect.right = text_100_w + dp_5;

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();


        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#D9D9D9"));
        // dp_1 / 2 is integer division, so an odd pixel count rounds down, and a result of 0 gives
        // a hairline stroke.
        dashPathPaint.setStrokeWidth(dp_1 / 2);
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));

        markPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPathPaint.setStrokeWidth(dp_1);
        markPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));

        garyPaint = new Paint();
        garyPaint.setColor(Color.parseColor("#ffffff"));
        garyPaint.setAntiAlias(true);
        garyPaint.setTextSize(dp_10);

        markBgPathPaint = new Paint();
        markBgPathPaint.setAntiAlias(true);
        markBgPathPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These sizes are set before the first draw, and every horizontal and vertical extent in
        // onDraw is measured from them.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int leftCount = leftList != null ? leftList.size() : 0;
        // The baseline leaves dp_5 + label height + dp_5 at the bottom. The date labels are drawn
        // in that strip at mTotalHeight - dp_5.
        float baseHight = mTotalHeight - dp_5 - text_100_h - dp_5;
        // Right end of the data area: one 40dp slot per leftList entry, shifted by the scroll.
        // With 5 points it lies 200dp right of the gutter when leftMoving is 0.
        float baseStartX = dp_5 + text_100_w + dp_40 * leftCount - leftMoving;
        float yLineheight = baseHight - dp_20;
        //x轴
        canvas.drawLine(dp_5 + text_100_w, baseHight, mTotalWidth, baseHight, xLine);
        // Height of one grid row. For example, a yLineheight of 400px gives 40px rows, with the
        // top dp_20 of the view left as margin.
        float oneYPoint = yLineheight / rowNum;
        for (int i = 1; i <= rowNum; i++) {
            float y = baseHight - (i * oneYPoint);
            canvas.drawLine(text_100_w + dp_5, y, mTotalWidth, y, dashPathPaint);
        }


        // Both series use leftList's size as their point count, so rigthList must hold at least as
        // many entries. The right series is tested for a hit second, so it wins when both points
        // lie under a tap.
        canvasLine(canvas, leftCount, yLineheight, baseHight, baseStartX, leftList, 0);
        canvasLine(canvas, leftCount, yLineheight, baseHight, baseStartX, rigthList, 1);
        // These three translucent fills are painted after the curves, so they tint over them. They
        // span rows 3–4.5, 4.5–7 and 7–10, which are values 60–90, 90–140 and 140–200 on the
        // 20-per-row scale.
        markBgPathPaint.setColor(Color.parseColor("#0F43DB9D"));
        canvas.drawRect(text_100_w + dp_5, baseHight - (oneYPoint * 3f), mTotalWidth, baseHight - oneYPoint * 4.5f, markBgPathPaint);

        markBgPathPaint.setColor(Color.parseColor("#0F44B4FE"));
        canvas.drawRect(text_100_w + dp_5, baseHight - oneYPoint * 4.5f, mTotalWidth, baseHight - oneYPoint * 7, markBgPathPaint);

        markBgPathPaint.setColor(Color.parseColor("#0FFF6A6A"));
        canvas.drawRect(text_100_w + dp_5, baseHight - oneYPoint * 7, mTotalWidth, baseHight - oneYPoint * 10, markBgPathPaint);

        // The dashed marker lines sit at rows 3, 4.5 and 7, which are values 60, 90 and 140 given
        // rowValue 20.
        markPathPaint.setColor(Color.parseColor("#43DB9D"));
        canvas.drawLine(text_100_w + dp_5, baseHight - (oneYPoint * 3f), mTotalWidth, baseHight - (oneYPoint * 3f), markPathPaint);

        markPathPaint.setColor(Color.parseColor("#44B4FE"));
        canvas.drawLine(text_100_w + dp_5, baseHight - (oneYPoint * 4.5f), mTotalWidth, baseHight - (oneYPoint * 4.5f), markPathPaint);

        markPathPaint.setColor(Color.parseColor("#FF6A6A"));
        canvas.drawLine(text_100_w + dp_5, baseHight - (oneYPoint * 7), mTotalWidth, baseHight - (oneYPoint * 7), markPathPaint);


        // The tooltip is drawn only after a tap has selected a point. positionIndex chooses which
        // series supplies the anchor height and the date_detail text.
        if (click_position >= 0 && positionIndex == positionIndex) {
            float px = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
            DeviceCharBean deviceCharBean;
            if (positionIndex == 0)
                deviceCharBean = leftList.get(click_position);
            else
                deviceCharBean = rigthList.get(click_position);

            // This uses the same value-to-pixel mapping as canvasLine, including the animation
            // percent, so the tooltip follows the growing curve.
            float py = baseHight - (deviceCharBean.value * yLineheight * percent / maxValue);
            String string = leftList.get(click_position).info;
            // The longer of the two info strings sets the box width, so both text rows fit.
            if ((rigthList.get(click_position).info.length() > string.length()))
                string = rigthList.get(click_position).info;

            float maxTextlength = whitePaint.measureText(string);
            Paint.FontMetrics fm = whitePaint.getFontMetrics();
            float text_h = (fm.descent - fm.ascent);

            RectF rectF = new RectF();

            // Half the box width: half the text width plus padding, plus dp_25 for the dot and
            // left inset. For example, 80px of text with dp_5 = 10px and dp_25 = 50px gives 95px
            // on each side of the point.
            float right = (maxTextlength + dp_5) / 2 + dp_25;
            rectF.left = px - right;
            rectF.right = px + right;
            // Normally the box sits above the point, with room for three text rows and dp_10
            // margins. The arrow tip then lands just below the box's bottom edge.
            rectF.top = py - dp_10 - (text_h * 3) - dp_10;
            rectF.bottom = py - dp_10 + dp_20;

            boolean up = false;//是否是向上的箭头
            // The box is shifted, keeping its width, so it stays between the gutter and the right
            // edge.
            if (rectF.left < text_100_w + dp_5) {
                rectF.left = text_100_w + dp_5;
                rectF.right = text_100_w + dp_5 + (right * 2f);
            }
            if (rectF.right > mTotalWidth) {
                rectF.left = mTotalWidth - (right * 2f);
                rectF.right = mTotalWidth;
            }
            // If the box would leave the top of the view, it flips below the point and the arrow
            // is drawn pointing up instead.
            if (rectF.top < 0) {
                rectF.top = py + dp_10;
                rectF.bottom = py + (text_h * 3) + dp_20;
                up = true;
            }


            canvas.drawRoundRect(rectF, dp_4, dp_4, roundRectPaint);
            whitePaint.setTextSize(dp_11);
            whitePaint.setFakeBoldText(false);
            whitePaint.setColor(Color.parseColor("#ffffff"));
            // The text rows are the detail date, the left info, the right info, and last_xy_desc
            // in parentheses. The two info rows are indented dp_25 to leave room for the colored
            // dots.
            canvas.drawText(deviceCharBean.date_detail, rectF.left + dp_10, rectF.top + text_h, whitePaint);
            whitePaint.setTextSize(dp_12);
            whitePaint.setFakeBoldText(true);
            canvas.drawText(leftList.get(click_position).info, rectF.left + dp_25, rectF.top + dp_1 + text_h + text_h, whitePaint);
            whitePaint.setTextSize(dp_12);
            whitePaint.setFakeBoldText(true);
            canvas.drawText(rigthList.get(click_position).info, rectF.left + dp_25, rectF.top + dp_2 + (text_h * 3), whitePaint);
            canvas.drawText("(" + last_xy_desc + ")", rectF.left + dp_10, rectF.top + dp_5 + (text_h * 4), whitePaint);


            // Each dot takes its series' bmi_color at the selected index, matching the curve color
            // used in canvasLine.
            roundDotPaint.setColor(leftList.get(click_position).bmi_color);
            canvas.drawCircle(rectF.left + dp_15, rectF.top + text_h * 2 - dp_4, dp_4, roundDotPaint);

            roundDotPaint.setColor(rigthList.get(click_position).bmi_color);
            canvas.drawCircle(rectF.left + dp_15, rectF.top + (text_h * 3) - dp_4, dp_4, roundDotPaint);

            // Before the arrow is drawn, its x is clamped so the triangle stays inside the box's
            // horizontal range near the edges.
            Path path = new Path();
            //三角形箭头
            if (px - dp_5 < text_100_w + dp_5 + dp_5)
                px = text_100_w + dp_5 + dp_5 + dp_5;
            if (px + dp_5 > mTotalWidth - dp_5)
                px = mTotalWidth - dp_5 - dp_5;
            if (up) {
                // The triangle base overlaps the box edge by 0.3px so no seam shows between the
                // two shapes.
                path.moveTo(px - dp_5, rectF.top - 0.3f);
                path.lineTo(px, rectF.top - dp_5);
                path.lineTo(px + dp_5, rectF.top - 0.3f);
            } else {
                path.moveTo(px - dp_5, rectF.bottom - 0.3f);
                path.lineTo(px, rectF.bottom + dp_5);
                path.lineTo(px + dp_5, rectF.bottom - 0.3f);
            }
            path.close();
            canvas.drawPath(path, roundRectPaint);
        }


        // This is painted after all scrolled content so the label gutter stays opaque white over
        // it.
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        // The labels are right-aligned at text_100_w. Half the text height minus dp_2 roughly
        // centres each label on its grid line.
        for (int i = 0; i <= rowNum; i++) {
            canvas.drawText(String.valueOf(rowValue * i), text_100_w, baseHight - (oneYPoint * i) + text_100_h / 2f - dp_2, grayText);
        }
    }

    /**
     * Strokes one series as a smoothed curve. Point i sits at the centre of 40dp slot i minus
     * leftMoving, and value v maps to a height of v * yLineheight * percent / maxValue above
     * startY. The method also runs the tap hit test and draws the date label under each point. It
     * does nothing when the list is null or count is 0.
     */
    public void canvasLine(Canvas canvas, int count, float yLineheight, float startY, float baseStartX, List<DeviceCharBean> deviceCharBeans, int positionIndex) {
        if (deviceCharBeans != null && count > 0) {
            linePath.reset();
            linePath.incReserve(count);
            // Clamping happens here, during drawing, so fling and drag values that overshoot are
            // corrected before any x is computed.
            checkTheLeftMoving();
            float lastPointY = 0;
            DeviceCharBean deviceCharBean = deviceCharBeans.get(0);
            // The series color comes from the first entry's bmi_color, so it overrides whatever
            // setColor last set.
            rellinePaint.setColor(deviceCharBean.bmi_color);
            bluePointPaint.setColor(deviceCharBean.bmi_color);

            Path path = new Path();
            for (int i = 0; i < count; i++) {
                float px = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                DeviceCharBean deviceCharBean1 = deviceCharBeans.get(i);
                float pValue = deviceCharBean1.value;
                float py = startY - (pValue * yLineheight * percent / maxValue);
                // The first point gets a flat lead-in from the gutter edge at its own height, so
                // the curve starts at the plot's left border.
                if (i == 0) {
                    linePath.moveTo(text_100_w + dp_5 - leftMoving, py);
                    linePath.lineTo(px, py);
                    path.moveTo(text_100_w + dp_5 - leftMoving, startY);
                    path.lineTo(text_100_w + dp_5 - leftMoving, py);
                    path.lineTo(px, py);
                    if (count == 1)
                        lastPointY = py;

                }
                // Each point except the last is joined to the next with a cubic curve.
                if (i != count - 1) {
                    PointF target = new PointF();

                    target.x = px;
                    target.y = py;
                    PointF before = target;


                    PointF next = new PointF();
                    next.x = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
                    next.y = startY - (deviceCharBeans.get(i + 1).value * yLineheight * percent / maxValue);
                    PointF after = next;

                    PointF controlPointFBefore = new PointF();
                    PointF controlPointFAfter = new PointF();

                    // Both control points share the midpoint x, giving a horizontal tangent at
                    // every data point. For example, points (100,50) and (140,80) use controls
                    // (120,50) and (120,80).
                    float controlX = (before.x + after.x) / 2f;
                    controlPointFBefore.x = controlX;
                    controlPointFBefore.y = before.y;
                    controlPointFAfter.x = controlX;
                    controlPointFAfter.y = after.y;
                    linePath.cubicTo(controlPointFBefore.x, controlPointFBefore.y, controlPointFAfter.x, controlPointFAfter.y, after.x, after.y);
                    path.cubicTo(controlPointFBefore.x, controlPointFBefore.y, controlPointFAfter.x, controlPointFAfter.y, after.x, after.y);

                    lastPointY = after.y;
                }

                // This stays true after a tap until the next ACTION_DOWN. Any point whose centre
                // is within 20dp of the down position on both axes becomes the selection.
                if (isClick) {
                    if (downX > px - dp_20 && downX < px + dp_20) {
                        if (downY < py + dp_20 && downY > py - dp_20) {
                            click_position = i;
                            this.positionIndex = positionIndex;
                        }
                    }
                }

                // The selected index's date is drawn darker; the others stay gray.
                grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
                grayText.setTextAlign(Paint.Align.CENTER);
                if (click_position == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(deviceCharBean1.date, px, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(deviceCharBean1.date, px, mTotalHeight - dp_5, grayText);
                }

            }
            // The path is extended flat at the last point's height to baseStartX, the right end of
            // the data area, before stroking.
            if (showBar) {
                linePath.lineTo(baseStartX, lastPointY);
                path.lineTo(baseStartX, lastPointY);
                path.lineTo(baseStartX, startY);

                canvas.drawPath(linePath, rellinePaint);
            }
            if (showBar) {
                // Each value badge is a rounded rect in the series color, sized from the measured
                // value text and centred on the point, with the value written in white on top.
                for (int i = 0; i < count; i++) {
                    float px = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                    DeviceCharBean deviceCharBean1 = deviceCharBeans.get(i);
                    float pValue = deviceCharBean1.value;
                    float py = startY - (pValue * yLineheight * percent / maxValue);
                    float left = whitePaint.measureText(StringUtils.getAvg(deviceCharBean1.value)) / 2f;
                    canvas.drawRoundRect(px - left - dp_4, py - dp_6, px + left + dp_2, py + dp_6, dp_2, dp_2, bluePointPaint);
                    canvas.drawText(StringUtils.getAvg(deviceCharBean1.value), px - left, py + dp_8 / 2, garyPaint);
                }
            }


        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view keeps receiving the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                click_position = -1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float nowPointX = event.getX();
                // Moving the finger left makes this delta positive, which increases leftMoving and
                // reveals later points.
                movingThisTime = lastPointX - nowPointX;
                leftMoving += movingThisTime;
                lastPointX = nowPointX;
                invalidate();
                velocityTracker.addMovement(event);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // The velocity is measured in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // The velocity is negated and halved, so a leftward swipe drives the scroller's x
                // upward, and computeScroll turns that into growing leftMoving. The bounds are
                // left open because checkTheLeftMoving clamps during drawing.
                scroller.fling((int) event.getX(), (int) event.getY(), -xVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE,
                        0, 0);
                invalidate();
                // This matches the fling's start x, so the first computeScroll delta starts from
                // zero.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A lift after movement under 3dp on both axes counts as a tap; the next draw
                // picks the point under downX/downY.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3
                        && Math.abs(event.getY() - downY) < dp_3) {
                    isClick = true;
                    invalidate();
                }

                break;
            default:

                return super.onTouchEvent(event);
        }

        return true;
    }

    boolean isClick = false;

    /**
     * Keeps leftMoving between 0 and the content width minus the visible plot width, using
     * leftList's size. It is only reached from canvasLine with count > 0.
     */
    private void checkTheLeftMoving() {
        if (leftMoving < 0)
            leftMoving = 0;
        int gonggeCount = leftList.size();
        // For example, 20 points at 40dp give 800dp of content. With 300dp visible, leftMoving is
        // capped at 500dp; if everything fits, it is forced to 0.
        float alTotalMovingSlideDistance = gonggeCount * dp_40;
        float gmindW = (mTotalWidth - text_100_w - dp_5);

        if (gmindW >= alTotalMovingSlideDistance) {
            leftMoving = 0;
        } else {
            if (leftMoving > alTotalMovingSlideDistance - gmindW) {
                leftMoving = alTotalMovingSlideDistance - gmindW;
            }
            if (leftMoving < 0) {
                leftMoving = (-1) * dp_40;
            }
        }
    }


    private VelocityTracker velocityTracker;

    /**
     * One tracker is reused across gestures; it is recycled on lift and re-obtained on the next
     * down.
     */
    private void initOrResetVelocityTracker() {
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
        // Each frame adds the scroller's x change since the last frame. For example, moving from
        // 300 to 340 adds 40px to leftMoving.
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }


    public String last_xy_desc;

    /**
     * The two lists are kept as given, not copied. Replacing the data clears the selection so the
     * tooltip never indexes the new lists with an old position.
     */
    public void setData(List<DeviceCharBean> leftList, List<DeviceCharBean> rigthList, String last_xy_desc) {
        this.leftList = leftList;
        this.rigthList = rigthList;
        this.last_xy_desc = last_xy_desc;
        click_position = -1;
        invalidate();
    }

    /**
     * canvasLine resets both paints from each series' first entry on every draw, so this color
     * lasts only until the next draw of a non-empty series.
     */
    public void setColor(int color) {
        rellinePaint.setColor(color);
        bluePointPaint.setColor(color);
    }


    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    private float percent = 1;

    /**
     * Animates percent from 0 to 1 with deceleration, so every point, badge and tooltip grows up
     * from the baseline.
     */
    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each update redraws at the new scale. For example, at 0.5 a value of 120 plots
                // at half its final height above the baseline.
                percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }


}

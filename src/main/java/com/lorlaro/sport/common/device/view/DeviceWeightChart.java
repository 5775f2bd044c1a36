/*
 * Draws a horizontally scrollable chart with one point per DeviceCharBean, each in its own 40dp
 * slot, against a y scale whose top is computed in setData. onDraw rebuilds the whole picture each
 * frame from shared state: leftMoving (the scroll offset), percent (the animated height factor),
 * click_position and isClick. onTouchEvent changes leftMoving while dragging, and on release
 * starts a Scroller fling that computeScroll keeps feeding into leftMoving. A tap only records
 * downX/downY and sets isClick; the next onDraw works out which point was hit. The curve, area
 * fill, dots, bar and tooltip appear only after setData and setShowBar(true); otherwise only the
 * grid, the y labels and the dates are drawn.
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

/**
 * 设备数据的可横向滑动曲线图
 */
public class DeviceWeightChart extends View {

    /**
     * White strip behind the y-axis labels. Its right edge is fixed in init and its bottom is set
     * on each draw, and it is painted after the curve so it covers points scrolled under the
     * labels.
     */
    RectF leftWhiteRect;
    Paint whitePaint;
    private Context mContext;
    /**
     * Content size minus padding, set in onSizeChanged; both stay 0 until the first layout.
     */
    private int mTotalWidth;
    private int mTotalHeight;
    /**
     * Null until setData; onDraw and checkTheLeftMoving read it.
     */
    List<DeviceCharBean> gradeEyeSightBeans;
    /**
     * Pixel sizes converted once in init, each named after its dp value.
     */
    int dp_1,dp_2,dp_3,dp_4,dp_5,dp_8,dp_10,dp_11,dp_12,dp_16,dp_20,dp_22,dp_30,dp_40,dp_50,dp_140;
    Paint xLine,rellinePaint;
    Paint grayText,roundRectPaint,roundDotPaint,chartJianbianPaint,selectJianbianPaint,bluePointPaint,whitePointPaint;
    int jianbianStartColor = Color.parseColor("#F7C73A");
    int jianbianEndColor = Color.parseColor("#20F7C73A");
    int jianbianStartBgColor = Color.parseColor("#F7C73A");
    int jianbianEndBgColor = Color.parseColor("#20F7C73A");
    /**
     * text_100_w is the width of the sample label "200" and, plus dp_5, gives the left gutter
     * width used all through onDraw; text_100_h is the ascent-to-descent height of the 12dp
     * grayText.
     */
    float text_100_w,text_100_h,text_50_w,text_0_w;//刻度文字的宽高

    /**
     * 显示柱状图
     */
    boolean showBar = false;

    /**
     * 纵轴最大值
     */
    int maxValue = 0;

    /**
     * 每行的刻度值
     */
    int rowValue = 20;
    /**
     * Number of grid rows. After setData, rowValue is maxValue / rowNum, and y label i reads
     * rowValue * i.
     */
    int rowNum = 5;

    /**
     * When true, the value labels above unselected dots get a "%" suffix; the y-axis labels are
     * unaffected.
     */
    boolean isBFH = false;//是否是百分号

    public void setBFH(boolean BFH) {
        isBFH = BFH;
    }

    /**
     * Every constructor calls init, so the paints, sizes and Scroller exist before the first
     * measure or draw.
     */
    public DeviceWeightChart(Context context) {
        super(context);
        init(context);
    }

    private PorterDuffXfermode mXfermode;

    public DeviceWeightChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeviceWeightChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reused across frames and reset at the start of each curve pass. The matching fill path is
     * created fresh per frame.
     */
    Path linePath;
    Paint dashPathPaint,garyPaint;//虚线

    /**
     * 渐变颜色数组及位置
     */
    int[] colors = new int[]{Color.parseColor("#00E8F5FF"), Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF")};
    float[] position = new float[]{0f, 0.3f, 1};

    /**
     * Builds the paints and the Scroller and converts dp sizes once. setWillNotDraw(false) makes
     * sure the framework calls onDraw for this view.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        // 使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        scroller = new Scroller(context);
        // Caps the fling velocity computed in ACTION_UP.
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        /**
         * 设置px
         */
        dp_1 = DisplayUtil.dp2px(mContext, 1);
        dp_2 = DisplayUtil.dp2px(mContext, 2);
        dp_3 = DisplayUtil.dp2px(mContext, 3);
        dp_4 = DisplayUtil.dp2px(mContext, 4);
        dp_5 = DisplayUtil.dp2px(mContext, 5);
        dp_8 = DisplayUtil.dp2px(mContext, 8);
        dp_10 = DisplayUtil.dp2px(mContext, 10);
        dp_11 = DisplayUtil.dp2px(mContext, 11);
        dp_12 = DisplayUtil.dp2px(mContext, 12);
        dp_16 = DisplayUtil.dp2px(mContext, 16);
        dp_20 = DisplayUtil.dp2px(mContext, 20);
        dp_22 = DisplayUtil.dp2px(mContext, 22);
        dp_30 = DisplayUtil.dp2px(mContext, 30);
        dp_40 = DisplayUtil.dp2px(mContext, 40);
        dp_50 = DisplayUtil.dp2px(mContext, 50);
        dp_140 = DisplayUtil.dp2px(mContext, 140);
        /**
         * 坐标线画笔
         */
        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(mContext, 1));
        xLine.setStyle(Paint.Style.STROKE);

        /**
         * 曲线画笔
         */
        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));

        /**
         * 圆角画笔
         */
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(mContext, 12));

        /**
         * 圆角点画笔
         */
        roundDotPaint = new Paint();
        roundDotPaint.setAntiAlias(true);
        rellinePaint.setStyle(Paint.Style.STROKE);

        /**
         * 渐变面积图阴影
         */
        chartJianbianPaint = new Paint();
        chartJianbianPaint.setStyle(Paint.Style.FILL);
        chartJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 2));
        chartJianbianPaint.setAntiAlias(true);


        /**
         * 选中的渐变面积图阴影
         */
        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(mContext, 1));
        selectJianbianPaint.setAntiAlias(true);

        /**
         * 蓝色圆点画笔
         */
        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        /**
         * 白色圆点画笔
         */
        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        // Measured with the 12dp size, the same size used later for the y labels.
        text_100_w = grayText.measureText("200");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        // Reserved below the baseline for the date row, and used to centre each y label on its
        // grid line.
        text_100_h = fontMetrics.descent - fontMetrics.ascent;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        /**
         * 左侧刻度区域的白色背景
         */
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        // Only left, top and right are known here; the bottom is set in onDraw from the current
        // height.
        leftWhiteRect.right = text_100_w + dp_5;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);



        linePath = new Path();
        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#D9D9D9"));
        dashPathPaint.setStrokeWidth(dp_1);
        // 绘制虚线效果
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));


        garyPaint = new Paint();
        garyPaint.setColor(Color.parseColor("#606266"));
        garyPaint.setAntiAlias(true);
        // 11dp text for the value labels drawn above unselected dots.
        garyPaint.setTextSize(dp_11);

    }

    Paint bgPaint;

    /**
     * Does not invalidate, so the change shows on the next draw.
     */
    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so wrap_content takes
        // all the space it is offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘线流程
        //绘制坐标线
        //绘制曲线
        //绘制选中点
        //绘制文字

        int listSize = 0;
        if (gradeEyeSightBeans != null) {
            listSize = gradeEyeSightBeans.size();
        }

        // Baseline y: total height minus two 5dp gaps and the date-row text height. Example:
        // height 300, dp_5 = 10, text_100_h = 32 gives 300 - 10 - 32 - 10 = 248.
        float trueRulerHeight = mTotalHeight - dp_5 - text_100_h-dp_5;
        // Right end of the last slot, shifted by scroll; recomputed below once leftMoving has been
        // clamped.
        float trueMaxWidth = text_100_w + dp_5 + dp_40 * listSize - leftMoving;


        float bottom_y = trueRulerHeight - dp_20;
        canvas.drawLine(text_100_w + dp_5, trueRulerHeight, mTotalWidth, trueRulerHeight, xLine);

        for (int i = 1; i <= rowNum; i++) {
            canvas.drawLine(text_100_w + dp_5, trueRulerHeight - (i * (bottom_y / rowNum)), mTotalWidth, trueRulerHeight - (i * (bottom_y / rowNum)), dashPathPaint);
        }
        if (gradeEyeSightBeans != null && gradeEyeSightBeans.size() >0) {
            linePath.reset();
            linePath.incReserve(listSize);
            // Clamps first so every point, the hit test and the tail in this frame use the same
            // offset.
            checkTheLeftMoving();
            trueMaxWidth = text_100_w + dp_5 + dp_40 * listSize - leftMoving;
            Path fillPath = new Path();
            float lastTop = 0;
            for (int i = 0; i < listSize; i++) {


                // Slot centre: gutter, plus half a slot (20dp), plus 40dp per index, minus scroll.
                // Example: gutter 70, dp_20 40, dp_40 80, i = 2, leftMoving 30 gives 70 + 40 + 160
                // - 30 = 240.
                float textx = text_100_w + dp_5 + dp_20 + dp_40*i - leftMoving;
                DeviceCharBean myCharBean = gradeEyeSightBeans.get(i);
                // Pixel height is value * bottom_y * percent / maxValue. Example: value 45,
                // maxValue 100, bottom_y 208, percent 1 gives 93.6.
                float currtop = myCharBean.value * bottom_y * percent / maxValue;
                // The line starts at the gutter edge, at the first point's height, and runs flat
                // to the first centre. The fill starts on the baseline so it can close back down.
                if (i == 0) {
                    float thisY = (trueRulerHeight - currtop);
                    linePath.moveTo(text_100_w + dp_5 - leftMoving, thisY);
                    linePath.lineTo(textx, thisY);
                    fillPath.moveTo(text_100_w + dp_5 - leftMoving, trueRulerHeight);
                    fillPath.lineTo(text_100_w + dp_5 - leftMoving, thisY);
                    fillPath.lineTo(textx, thisY);
                    // With one point no segment is added, so lastTop must come from this point for
                    // the flat tail after the loop.
                    if (listSize == 1) {
                        lastTop = thisY;
                    }
                }
                // Joins each point to the next with a cubic whose two control points share the
                // midpoint x and take the start and end y. The curve leaves and reaches each point
                // level and stays between the two heights.
                if (i != listSize - 1) {

                    PointF start = new PointF();
                    start.x = textx;
                    start.y = trueRulerHeight - currtop;
                    PointF end = new PointF();
                    float 下个x = text_100_w + dp_5 + dp_20 + dp_40 * (i+1) - leftMoving;
                    float 下个y = trueRulerHeight - gradeEyeSightBeans.get(i+1).value * bottom_y * percent / maxValue;
                    end.x = 下个x;
                    end.y = 下个y;

                    PointF control1 = new PointF();
                    PointF control2 = new PointF();
                    control1.x = (start.x + end.x) / 2.0f;
                    control1.y = start.y;
                    control2.x = (start.x + end.x) / 2.0f;
                    control2.y = end.y;
                    linePath.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
                    fillPath.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
                    // Remembers the last point's y for the flat tail drawn after the loop.
                    lastTop = end.y;
                }

                // A tap selects the point if it lands within its 40dp slot and lies between 40dp
                // above the point and the bottom of the view. isClick stays true until the next
                // ACTION_DOWN, so this check runs again on every frame with the same coordinates,
                // and the last matching index wins.
                if (isClick) {
                    if (downX > textx - dp_20 && downX < textx + dp_20) {
                        if (downY < mTotalHeight && downY > trueRulerHeight - dp_40 - currtop) {
                            click_position = i;
                        }
                    }
                }
                /**
                 * 下面绘制x轴的文字
                 */
                grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
                grayText.setTextAlign(Paint.Align.CENTER);
                if (click_position == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(myCharBean.date, textx, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(myCharBean.date, textx, mTotalHeight - dp_5, grayText);
                }

            }
            // Extends both paths flat to the end of the last slot, then drops the fill to the
            // baseline to close it. The fill gradient runs from the top grid line to the baseline
            // and repeats outside that band.
            if (showBar) {
                linePath.lineTo(trueMaxWidth, lastTop);
                fillPath.lineTo(trueMaxWidth, lastTop);
                fillPath.lineTo(trueMaxWidth, trueRulerHeight);
                canvas.drawPath(linePath, rellinePaint);
                //绘制渐变面积图
                LinearGradient shader = new LinearGradient(0, trueRulerHeight - bottom_y, 0, trueRulerHeight, jianbianStartBgColor, jianbianEndBgColor,
                        Shader.TileMode.REPEAT);
                chartJianbianPaint.setShader(shader);
                canvas.drawPath(fillPath, chartJianbianPaint);
            }

            if (showBar) {
                // A second pass after the fill, so that bars, dots and labels paint over the area.
                for (int i = 0; i < listSize; i++) {
                    float textx = text_100_w + dp_5 + dp_20 + dp_40*i - leftMoving;
                    DeviceCharBean myCharBean = gradeEyeSightBeans.get(i);
                    float currtop = myCharBean.value * bottom_y * percent / maxValue;
                    /**
                     * 绘制被点选中的渐变柱状图
                     */
                    if (click_position == i && showBar && myCharBean.value > 0) {
                        Path selectBarPath = new Path();
                        selectBarPath.moveTo(textx - dp_20, trueRulerHeight);
                        selectBarPath.lineTo(textx - dp_20, trueRulerHeight - currtop);
                        selectBarPath.lineTo(textx + dp_20, trueRulerHeight - currtop);
                        selectBarPath.lineTo(textx + dp_20, trueRulerHeight);

                        //绘制渐变面积图
                        LinearGradient shader = new LinearGradient(0, trueRulerHeight - currtop + currtop / 4, 0, trueRulerHeight, jianbianEndColor, jianbianStartColor,
                                Shader.TileMode.CLAMP);
                        selectJianbianPaint.setShader(shader);


                        canvas.drawPath(selectBarPath, selectJianbianPaint);
                    }
                    //绘制圆点

                    if (click_position == i) {
                        canvas.drawCircle(textx, trueRulerHeight - currtop, dp_4, bluePointPaint);
                        canvas.drawCircle(textx, trueRulerHeight - currtop, dp_2, whitePointPaint);

                    } else {
                        canvas.drawCircle(textx, trueRulerHeight - currtop, dp_3, bluePointPaint);
                        canvas.drawCircle(textx, trueRulerHeight - currtop, dp_2, whitePointPaint);
                        // Formatted by StringUtils.getVisionValue; the label is centred over the
                        // dot by subtracting half its width, since garyPaint is left-aligned.
                        String number = isBFH ? StringUtils.getVisionValue(myCharBean.value) + "%" : StringUtils.getVisionValue(myCharBean.value);

                        canvas.drawText(number, textx - garyPaint.measureText(number) / 2, trueRulerHeight - currtop - dp_8, garyPaint);
                    }

                }

                //绘制特定的点击选中圆点
                if (click_position >= 0 && click_position < listSize) {
                    float textx = text_100_w + dp_5 + dp_20 + dp_40*click_position - leftMoving;
                    DeviceCharBean myCharBean = gradeEyeSightBeans.get(click_position);
                    float cuchTopHeight = myCharBean.value * bottom_y * percent / maxValue;
                    //绘制悬浮文字
                    float textW = whitePaint.measureText(myCharBean.info);
                    Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
                    float textH = fontMetrics.descent - fontMetrics.ascent;
                    //绘制圆角矩形
                    RectF round_rect = new RectF();
                    // Box width is the info text width plus 5dp plus 16dp on each side. Its height
                    // holds two text lines plus 10dp, and its bottom sits 10dp above the point.
                    float roundW = textW + dp_5 + 2 * dp_16;//上下是10，左右是16
                    round_rect.left = textx - (roundW / 2);
                    round_rect.right = textx + (roundW / 2);
                    round_rect.top = trueRulerHeight - dp_10 - cuchTopHeight - 2 * (textH) - dp_10;
                    round_rect.bottom = trueRulerHeight - dp_10 - cuchTopHeight;

                    // Keeps the box inside the plot area. If it is wider than that area, the
                    // right-edge rule runs second and wins.
                    if (round_rect.left < text_100_w + dp_5) {
                        round_rect.left = text_100_w + dp_5;
                        round_rect.right = text_100_w + dp_5 + (roundW);//上下是10，左右是16
                    }

                    if (round_rect.right > mTotalWidth) {
                        round_rect.left = mTotalWidth - (roundW);
                        round_rect.right = mTotalWidth;//上下是10，左右是16
                    }
                    boolean arrowToTop = false;
                    // When there is no room above, the box moves below the point and the arrow is
                    // flipped to point up.
                    if (round_rect.top < 0) {
                        round_rect.top = trueRulerHeight - cuchTopHeight + dp_10;
                        round_rect.bottom = trueRulerHeight - cuchTopHeight + (2 * (textH)) + dp_20;
                        arrowToTop = true;
                    }

                    //绘制圆角矩形
                    canvas.drawRoundRect(round_rect, dp_4, dp_4, roundRectPaint);

                    // Text size and bold are set again on every draw because the second line
                    // changes them and textW was measured with whatever size was left from before.
                    whitePaint.setTextSize(dp_11);
                    whitePaint.setFakeBoldText(false);
                    whitePaint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawText(myCharBean.date_detail, round_rect.left + dp_8, round_rect.top + textH, whitePaint);
                    // 绘制加粗的字体
                    whitePaint.setTextSize(dp_12);
                    whitePaint.setFakeBoldText(true);
                    // The info line is indented 22dp to leave room for the colour dot centred 12dp
                    // from the box edge.
                    canvas.drawText(myCharBean.info, round_rect.left + dp_22, round_rect.top + dp_1 + textH + textH, whitePaint);
                    roundDotPaint.setColor(myCharBean.bmi_color);//颜色
                    canvas.drawCircle(round_rect.left + dp_12, round_rect.top + textH + textH - dp_4, dp_4, roundDotPaint);

                    Path arrow = new Path();
                    // The arrow follows the point but is held at least 15dp past the gutter and
                    // 10dp inside the right edge, so its 10dp base stays over the box.
                    float startX = textx;
                    if (startX - dp_5 < text_100_w + dp_5 + dp_5) {
                        startX = text_100_w + dp_5 + dp_5 + dp_5;
                    }
                    if (startX + dp_5 > mTotalWidth - dp_5) {
                        startX = mTotalWidth - dp_5 - dp_5;
                    }
                    if (arrowToTop) {

                        // The triangle base lies 0.3px inside the box edge, so the arrow and box
                        // overlap rather than meet exactly.
                        arrow.moveTo(startX - dp_5, round_rect.top+0.3f);
                        arrow.lineTo(startX, round_rect.top - dp_5);
                        arrow.lineTo(startX + dp_5, round_rect.top+0.3f);
                    } else {

                        arrow.moveTo(startX - dp_5, round_rect.bottom - 0.3f);
                        arrow.lineTo(startX, round_rect.bottom + dp_5);
                        arrow.lineTo(startX + dp_5, round_rect.bottom - 0.3f);
                    }
                    arrow.close();

                    canvas.drawPath(arrow, roundRectPaint);

                }


            }
        }


        // Painted after the curve so anything scrolled into the gutter is hidden, then the labels
        // are drawn over it.
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);
        //绘制左边y轴刻度值
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        for(int i=0;i<=rowNum;i++) {
            // Labels are right-aligned to the gutter and vertically centred on each grid line.
            // Example: with rowValue 20 they read 0, 20, 40, 60, 80, 100 from bottom to top.
            canvas.drawText(String.valueOf(rowValue * i), text_100_w, trueRulerHeight-(i*(bottom_y/rowNum))+(text_100_h/2)-dp_2, grayText);
        }

    }



    /**
     * Last x seen from the finger or the Scroller. Both the drag and computeScroll take their
     * deltas against it.
     */
    private float lastPointX;


    /**
     * 测量速度
     */
    private VelocityTracker velocityTracker;


    //手指能产生的最大飞滑速度，手指抬起时据此计算View还能滑动多久。
    private int maxVelocity;


    /**
     * 检查左边偏移
     *
     * @private
     * @method checkTheLeftMoving
     */
    private void checkTheLeftMoving() {
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        int width = this.gradeEyeSightBeans.size() * dp_40;
        float allEllegWidth = mTotalWidth - text_100_w-dp_5;
        if (allEllegWidth >= width) {
            leftMoving = 0;
        } else {
            if (leftMoving > width - allEllegWidth) {
                leftMoving = width - allEllegWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    //这个数值是本次Move事件和上次Move事件的差值。
    private float movingThisTime = 0;
    private float leftMoving;
    private Scroller scroller;//滚动者

    float downX, downY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the selection and stops any fling where it is.
                click_position = -1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                //调用abortAnimation()，就立即停止滚动了，哪怕滚动没有结束
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // Positive when the finger moves left, which raises leftMoving and reveals later
                // points. Example: 300 to 260 adds 40. The result is clamped at draw time, not
                // here.
                movingThisTime = lastPointX - moveX;
                leftMoving += movingThisTime;
                lastPointX = moveX;
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // Velocity in pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // The velocity is negated to match the drag sign and halved to shorten the fling.
                // Example: an x velocity of -2000 starts a fling at +1000. The bounds are open
                // because checkTheLeftMoving clamps on each draw.
                scroller.fling((int) event.getX(), (int) event.getY(), -initialVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A release less than 3dp from the down point on both axes counts as a tap. Only
                // isClick is set here; the selected index is chosen during the next onDraw.
                if (action == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3
                        && Math.abs(event.getY() - downY) < dp_3) {
                    isClick = true;
                    invalidate();
                }
                break;
            default:
                // Other actions go to the default View handling.
                return super.onTouchEvent(event);

        }

        return true;
    }

    /**
     * One tracker per gesture: obtained on down, recycled on up or cancel.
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

    /**
     * 滚动未结束时，按滚动位置累加偏移量并重绘。
     */
    @Override
    public void computeScroll() {
        // Adds the Scroller's movement since the last frame to leftMoving, in the same sign as a
        // drag, and keeps requesting frames until the fling ends.
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }
    /**
     * -1 means nothing is selected. It is set by the hit test in onDraw and cleared on each
     * ACTION_DOWN.
     */
    int click_position = -1;
    boolean isClick = false;


    /**
     * Recomputes the vertical scale from the list, which must not be null. maxValue starts again
     * from 0 on each call, so the scale follows this list alone.
     */
    public void setData(List<DeviceCharBean> gradeEyeSightBeans) {
        this.gradeEyeSightBeans = gradeEyeSightBeans;
        maxValue = 0;
        // The cast truncates each value to an int, for example 87.6 becomes 87.
        for(DeviceCharBean deviceCharBean: gradeEyeSightBeans) {
            if(deviceCharBean.value > maxValue){
                maxValue = (int) deviceCharBean.value;
            }
        }
        // Adds 10 of headroom before rounding with StringUtils.roundUpToNearestBase. Example: a
        // largest value of 87 becomes 97; if rounding gives 100, maxValue is 100 and rowValue is
        // 100 / 5 = 20, using integer division.
        rowValue = maxValue + 10;
        rowValue = StringUtils.roundUpToNearestBase(rowValue);
        maxValue = rowValue;
        rowValue = maxValue /rowNum;
        invalidate();
    }



    /**
     * Sets the curve and dot colour. start_0/end_0 colour the selected bar and start_1/end_1 the
     * area fill. Does not invalidate.
     */
    public void setColor(int color, int start_0, int end_0, int start_1, int end_1) {
        rellinePaint.setColor(color);
        bluePointPaint.setColor(color);
        this.jianbianStartColor = start_0;
        this.jianbianEndColor = end_0;
        this.jianbianStartBgColor = start_1;
        this.jianbianEndBgColor = end_1;
    }

    /**
     * 执行动画
     * 用属性动画让percent从0平滑过渡到1
     */
    private float percent = 1;
    /**
     * Multiplied into every point height, so 1 draws full size.
     */
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    /**
     * Each call starts a new animator lasting durantion milliseconds that moves percent from 0 to
     * 1. Decelerating, it rises fast at first, and each frame redraws with the new heights.
     */
    public void startAnimation(int durantion) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(durantion);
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

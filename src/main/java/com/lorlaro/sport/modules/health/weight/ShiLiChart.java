/*
 * Draws a horizontally scrollable line chart of two series of readings: the left list in blue and
 * the right list in green, with dashed grid rows, y-axis labels and a date under each column.
 * setData stores both lists, widens the value range to cover them and snaps it to 0.5 steps.
 * onDraw then maps every value into the same plot box and draws the lines, dots, selection bar and
 * popup. Touch drags and flings change the shared leftMoving offset, which checkTheLeftMoving
 * clamps before drawing. A tap sets isClick and downX/downY, and the next redraw hit-tests them to
 * pick click_position; startAnimation drives percent from 0 to 1 to raise every point from the x
 * axis.
 */
package com.lorlaro.sport.modules.health.weight;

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
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ShiLiChart extends View {
    /**
     * Drawing area size without padding, set in onSizeChanged; every x and y in onDraw is computed
     * against these two values.
     */
    private int mTotalWidth;
    private int mTotalHeight;
    private Context mContext;
    /**
     * Sizes of sample label text at the 12dp gray size; text_100_w fixes the width of the y-axis
     * label band, and plot x coordinates start at text_100_w + dp_5.
     */
    float text_0_w;
    float text_100_w;
    float text_100_h;
    float text_50_w;

    RectF leftWhiteRect;
    Paint xLine;
    Paint rellinePaint;
    Paint greenlinePaint;
    Paint roundRectPaint;
    Paint whitePaint;
    Paint bitmapPaint;
    Paint selectJianbianPaint;
    Paint bluePointPaint;
    Paint greenPointPaint;
    Paint whitePointPaint;
    Paint grayText;
    Paint dashPathPaint;
    /**
     * Y-axis value range. setData only widens it from these defaults and then snaps both ends
     * outward to multiples of 0.5, so after setData the axis covers at least 3.0 to 5.5.
     */
    float maxValue = 5.5f;
    float minValue = 3.0f;
    /**
     * Value step between grid rows; setData derives rowNum with the same 0.5 step, so the rowNum +
     * 1 labels run from minValue up to maxValue.
     */
    float rowValue = 0.5f;
    int rowNum = 7;
    /**
     * Locale.US symbols keep the decimal separator a dot, so Float.parseFloat in setData can read
     * the formatted text back.
     */
    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
    Path linePath;
    LinearGradient linearGradient;
    int[] colors = {Color.parseColor("#00E8F5FF"), Color.parseColor("#802F8DFF"), Color.parseColor("#2F8DFF")};
    float[] position = {0f, 0.5f, 1f};

    Paint bgPaint;
    /**
     * Index of the selected column; -1 after a new touch means none. It starts at 0, so the first
     * column shows the popup until the user touches the chart.
     */
    int click_position = 0;

    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_8;
    int dp_10;
    int dp_12;
    int dp_20;
    int dp_30;
    int dp_40;
    int dp_50;
    int dp_140;

    List<ShiLiBean> leftEyeSightBeans;
    List<ShiLiBean> rightEyeSightBeans;

    private Scroller scroller;//用于控制移动

    private int maxVelocity;//视图可以达到的最大速度

    private VelocityTracker velocityTracker;//检测移动速度

    private float lastPointX;//上一个触摸点的x坐标
    /**
     * Positive values shift every column left by that many pixels; checkTheLeftMoving keeps it
     * between 0 and the width by which the columns overflow the plot.
     */
    private float leftMoving;//向左移动的总距离
    private float movingThisTime = 0;//上一次移动的距离

    boolean isClick = false;//当前点击是否为有效点击
    float downX;
    float downY;

    /**
     * Multiplies every point height, so 0 puts all points on the x axis line and 1 puts them at
     * their full height.
     */
    private float percent = 1.0f;//动画百分比
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    public ShiLiChart(Context context) {
        super(context);
        init(context);
    }

    public ShiLiChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShiLiChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Makes the framework call onDraw for this view.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
        mContext = context;
        // The Scroller only produces fling positions; computeScroll turns their changes into
        // leftMoving.
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        //获取最大移动速度
        maxVelocity = configuration.getScaledMaximumFlingVelocity();

        // Pixel sizes for the dp values used in layout, converted once here so onDraw does no
        // conversion.
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_20 = DisplayUtil.dp2px(context, 20);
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

        rellinePaint.setStyle(Paint.Style.STROKE);

        greenlinePaint = new Paint();
        greenlinePaint.setAntiAlias(true);
        greenlinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        greenlinePaint.setColor(Color.parseColor("#0BCAB5"));

        greenlinePaint.setStyle(Paint.Style.STROKE);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.parseColor("#ffffffff"));

        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        selectJianbianPaint.setAntiAlias(true);

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        greenPointPaint = new Paint();
        greenPointPaint.setAntiAlias(true);
        greenPointPaint.setColor(Color.parseColor("#0BCAB5"));
        greenPointPaint.setStyle(Paint.Style.FILL);

        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));


        // Measured at the 12dp size set above; onDraw restores that size before drawing the y
        // labels so they match this measurement.
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_100_h = fontMetrics.descent - fontMetrics.ascent;

        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        // Background strip behind the y-axis labels; its bottom is set to the view height in
        // onDraw. Painted over the chart, it hides lines and dots scrolled left past the plot's
        // left edge.
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0f;
        leftWhiteRect.top = 0f;
        leftWhiteRect.right = text_100_w + dp_5;


        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#20416180"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dash pattern of 5 pixels drawn and 5 skipped, used for the horizontal grid rows.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw draws from x and y 0 up to these sizes, without adding the left or top padding.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the parent's size for both EXACTLY and AT_MOST specs, so
        // wrap_content fills the available space just as match_parent does.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The column count comes from the left list only; the right series is also drawn with this
        // count, so it must hold at least as many entries.
        int pointNum = 0;
        if (null != leftEyeSightBeans) {
            pointNum = leftEyeSightBeans.size();
        }

        // The x axis sits above a bottom band for the dates: dp_5 margin, one text line, dp_5
        // margin. contentHeight then leaves dp_50 free above the top grid row.
        float xAixY = mTotalHeight - dp_5 - text_100_h - dp_5;
        float contentHeight = xAixY - dp_50;
        // Clamping before contentWidth is computed keeps the series' right end in step with the
        // offset used for the points.
        checkTheLeftMoving();
        // Right edge of the last column's dp_40 slot after scrolling; drawPath extends each line
        // flat to this x. Example: dp_5 15, text_100_w 60, dp_40 120, 10 points and leftMoving 300
        // give 15 + 60 + 1200 - 300 = 975.
        float contentWidth = dp_5 + text_100_w + dp_40 * pointNum - leftMoving;

        canvas.drawLine(dp_5 + text_100_w, xAixY, mTotalWidth, xAixY, xLine);
        // Rows are equal slices of contentHeight; row i stands for minValue + 0.5 * i because
        // setData made rowNum the range divided by 0.5.
        float everyRowH = contentHeight / rowNum;
        for (int i = 1; i <= rowNum; i++) {
            canvas.drawLine(text_100_w + dp_5, xAixY - everyRowH * i, mTotalWidth, xAixY - everyRowH * i, dashPathPaint);
        }

        // Tap hit test: each column is a dp_40 wide strip centred on its point, reaching from
        // dp_40 above the left point down to the view bottom. The first match wins; with no match
        // click_position keeps its value, which is -1 after a fresh touch.
        for (int i = 0; i < pointNum; i++) {
            // Column i centre: past the label band (text_100_w + dp_5), half a slot (dp_20) in,
            // then dp_40 per column, shifted left by the scroll offset. The same formula is used
            // everywhere a column x is needed.
            float xPoint = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
            // Height above the x axis, scaled from the value's place in the range. Example: value
            // 4.5 in 3.0 to 5.5 with contentHeight 500 and percent 1 gives 1.5 * 500 / 2.5 = 300.
            float leftPointHeight = (StringUtils.parseFloat(leftEyeSightBeans.get(i).value) - minValue) * contentHeight
                    * percent / (maxValue - minValue);

            if (isClick && downX > xPoint - dp_20 && downX < xPoint + dp_20 && downY < mTotalHeight && downY > xAixY - dp_40 - leftPointHeight) {
                click_position = i;
                break;
            }
        }


        // The gradient bar for the selected column is drawn before the lines and dots so they
        // paint over it; it reaches up to the higher of the two values in that column.
        if (click_position >= 0 && rightEyeSightBeans != null && leftEyeSightBeans != null) {
            if (rightEyeSightBeans.size() > click_position && leftEyeSightBeans.size() > click_position) {
                ShiLiBean leftShiLiBean = leftEyeSightBeans.get(click_position);
                ShiLiBean rightShiLiBean = rightEyeSightBeans.get(click_position);
                if (StringUtils.parseFloat(leftShiLiBean.value) > StringUtils.parseFloat(rightShiLiBean.value)) {
                    drawBlueBg(leftShiLiBean, canvas, xAixY, contentHeight);
                } else {
                    drawBlueBg(rightShiLiBean, canvas, xAixY, contentHeight);
                }
            }
        }

        //防止左移过多
        checkTheLeftMoving();

        if (leftEyeSightBeans != null && leftEyeSightBeans.size() > 0) {
            // Both series share linePath, so it is reset before each one is built and stroked.
            linePath.reset();
            linePath.incReserve(pointNum);
            drawPath(leftEyeSightBeans, canvas, pointNum, xAixY, contentWidth, contentHeight, rellinePaint);
            drawCircle(leftEyeSightBeans, contentHeight, xAixY, canvas, bluePointPaint);
        }

        if (rightEyeSightBeans != null && rightEyeSightBeans.size() > 0) {
            linePath.reset();
            linePath.incReserve(pointNum);
            drawPath(rightEyeSightBeans, canvas, pointNum, xAixY, contentWidth, contentHeight, greenlinePaint);
            drawCircle(rightEyeSightBeans, contentHeight, xAixY, canvas, greenPointPaint);

            // Dates use an 11dp centred paint, with the selected column's date darker. Size, color
            // and alignment are put back below before the y labels are drawn.
            grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
            grayText.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < rightEyeSightBeans.size(); i++) {
                ShiLiBean bean = rightEyeSightBeans.get(i);
                float xPoint = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                if (click_position == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(bean.date, xPoint, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(bean.date, xPoint, mTotalHeight - dp_5, grayText);
                }
            }
        }


        // The popup is drawn after both series and the dates so it lies on top of them.
        if (click_position >= 0 && rightEyeSightBeans != null && leftEyeSightBeans != null) {
            if (rightEyeSightBeans.size() > click_position && leftEyeSightBeans.size() > click_position) {
                ShiLiBean leftShiLiBean = leftEyeSightBeans.get(click_position);
                ShiLiBean rightShiLiBean = rightEyeSightBeans.get(click_position);
                drawPop(leftShiLiBean, rightShiLiBean, canvas, xAixY, contentHeight);
            }
        }

        // Painted after the scrolled content and before the labels, so content scrolled left
        // vanishes under the label band instead of showing behind the labels.
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);

        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);

        // rowNum + 1 labels from minValue at the x axis up to the top row, right-aligned at
        // text_100_w and moved down by half the text height minus dp_2 to centre on their lines.
        for (int i = 0; i <= rowNum; i++) {
            String text = String.valueOf(minValue + rowValue * i);
            canvas.drawText(text, text_100_w, xAixY - everyRowH * i + text_100_h / 2 - dp_2, grayText);
        }
    }

    /**
     * Fills a dp_40 wide column centred on the selected point, from the x axis up to the given
     * value's height. The gradient goes from transparent, a fifth of the bar's height below its
     * top, to solid blue at the axis; CLAMP keeps the top fifth transparent.
     */
    private void drawBlueBg(ShiLiBean leftShiLiBean, Canvas canvas, float xAixY, float contentHeight) {
        float xPoint = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
        float Pointheight = (StringUtils.parseFloat(leftShiLiBean.value) - minValue) * contentHeight * percent / (maxValue - minValue);
        Path fillPath = new Path();
        fillPath.moveTo(xPoint - dp_20, xAixY);
        fillPath.lineTo(xPoint - dp_20, xAixY - Pointheight);
        fillPath.lineTo(xPoint + dp_20, xAixY - Pointheight);
        fillPath.lineTo(xPoint + dp_20, xAixY);

        LinearGradient gradient = new LinearGradient(0F, xAixY - Pointheight + Pointheight / 5,
                0F, xAixY, Color.parseColor("#00E8F5FF"),
                Color.parseColor("#0387FF"), Shader.TileMode.CLAMP);
        selectJianbianPaint.setShader(gradient);
        canvas.drawPath(fillPath, selectJianbianPaint);
    }

    /**
     * Builds one series into the shared linePath and strokes it: a flat lead-in from the left edge
     * of the plot to the first point, a cubic curve between each pair of neighbours, and a flat
     * tail to contentWidth. The caller resets linePath first.
     */
    private void drawPath(List<ShiLiBean> shiLiBeans, Canvas canvas, int pointNum, float xAixY, float contentWidth, float contentHeight, Paint paint) {
        // Y of the last point, used for the flat tail; with a single point it is set in the first
        // branch, since the curve branch never runs.
        float ESTX_y = 0;
        for (int i = 0; i < pointNum; i++) {
            float xPoint = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
            float pointheight = (StringUtils.parseFloat(shiLiBeans.get(i).value) - minValue) * contentHeight * percent / (maxValue - minValue);
            if (i == 0) {
                linePath.moveTo(text_100_w + dp_5 - leftMoving, xAixY - pointheight);
                linePath.lineTo(xPoint, xAixY - pointheight);

                if (pointNum == 1) {
                    ESTX_y = xAixY - pointheight;
                }
            }

            if (i != pointNum - 1) {
                PointF point1 = new PointF();
                point1.x = xPoint;
                point1.y = xAixY - pointheight;
                PointF point2 = new PointF();
                point2.x = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
                float nextPointheight = (StringUtils.parseFloat(shiLiBeans.get(i + 1).value) - minValue) * contentHeight * percent / (maxValue - minValue);
                point2.y = xAixY - nextPointheight;

                PointF point1_c = new PointF();
                PointF point2_c = new PointF();
                // Both control points sit at the horizontal midpoint, each at its own end's
                // height, so the curve leaves and enters each point level and stays between the
                // two heights.
                float halfOfDis = (point1.x + point2.x) / 2;
                point1_c.x = halfOfDis;
                point1_c.y = point1.y;
                point2_c.x = halfOfDis;
                point2_c.y = point2.y;

                ESTX_y = point2.y;
                linePath.cubicTo(point1_c.x, point1_c.y, point2_c.x, point2_c.y, point2.x, point2.y);
            }

            // Repeats the onDraw hit test with this series' heights; any column it matches
            // overwrites click_position, so a tap can also be picked up here before the dots and
            // popup are drawn.
            if (isClick && downX > xPoint - dp_20 && downX < xPoint + dp_20 && downY < mTotalHeight && downY > xAixY - dp_40 - pointheight) {
                click_position = i;
            }

        }
        linePath.lineTo(contentWidth, ESTX_y);
        canvas.drawPath(linePath, paint);

    }


    /**
     * Draws the tooltip for the selected column: a dark rounded box holding the date_detail line
     * and the L and R lines, placed above the higher of the two points, plus a small triangle
     * pointing at it.
     */
    private void drawPop(ShiLiBean leftShiLiBean, ShiLiBean rightShiLiBean, Canvas canvas, float xAixY, float contentHeight) {
        float xPoint = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
        float leftPointheight = (StringUtils.parseFloat(leftShiLiBean.value) - minValue) * contentHeight * percent / (maxValue - minValue);
        float rightPointheight = (StringUtils.parseFloat(rightShiLiBean.value) - minValue) * contentHeight * percent / (maxValue - minValue);

        float Pointheight = leftPointheight > rightPointheight ? leftPointheight : rightPointheight;

        String showRightValue = "R：" + rightShiLiBean.value + "   " + rightShiLiBean.status;

        float text_width = whitePaint.measureText(showRightValue);
        Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
        float minTextHeight = fontMetrics.descent - fontMetrics.ascent;
        RectF rect = new RectF();

        // Width comes from the R line measured at the paint's current size, plus dp_5, plus dp_5
        // padding on each side. Example: text 100 and dp_5 15 give halfWidth (100 + 15) / 2 + 15 =
        // 72.5, a box 145 wide.
        float halfWidth = (text_width + dp_5) / 2 + dp_5;
        rect.left = xPoint - halfWidth;
        rect.right = xPoint + halfWidth;
        // The box bottom sits dp_10 above the higher point; its height is three text lines plus
        // dp_10.
        rect.top = xAixY - dp_10 - Pointheight - (minTextHeight * 3) - dp_10;
        rect.bottom = xAixY - dp_10 - Pointheight;

        // The box is shifted, keeping its width, to stay right of the label band and inside the
        // right edge; the right check runs last, so it wins when the box is wider than the plot.
        if (rect.left < text_100_w + dp_5) {
            rect.left = text_100_w + dp_5;
            rect.right = text_100_w + dp_5 + halfWidth * 2;
        }
        if (rect.right > mTotalWidth) {
            rect.left = mTotalWidth - halfWidth * 2;
            rect.right = mTotalWidth;
        }

        boolean isTooTop = false;
        // If the box would cross the view top it moves below the point instead, dp_10 under it,
        // and isTooTop turns the triangle upward.
        if (rect.top < 0) {
            isTooTop = true;
            rect.top = xAixY - Pointheight + dp_10;
            rect.bottom = xAixY - Pointheight + (minTextHeight * 3) + dp_20;

        }
        canvas.drawRoundRect(rect, dp_4, dp_4, roundRectPaint);

        whitePaint.setTextSize(dp_10);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(leftShiLiBean.date_detail, rect.left + dp_5, rect.top + dp_2 + minTextHeight, whitePaint);

        whitePaint.setTextSize(dp_12);
        // Each value line is drawn whole in the bean's bmi_color, then its text up to the status
        // is redrawn in white on top, so only the status keeps the color.
        whitePaint.setColor(leftShiLiBean.bmi_color);
        canvas.drawText(("L：" + leftShiLiBean.value + "   " + leftShiLiBean.status), rect.left + dp_5, rect.top + dp_3 + minTextHeight + minTextHeight, whitePaint);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(("L：" + leftShiLiBean.value + "   "), rect.left + dp_5, rect.top + dp_3 + minTextHeight + minTextHeight, whitePaint);

        whitePaint.setColor(rightShiLiBean.bmi_color);
        canvas.drawText(showRightValue, rect.left + dp_5, rect.top + dp_3 + minTextHeight + minTextHeight + minTextHeight, whitePaint);

        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(("R：" + rightShiLiBean.value + "   "), rect.left + dp_5, rect.top + dp_3 + minTextHeight + minTextHeight + minTextHeight, whitePaint);

        // The triangle has half-width dp_5; its tip follows the point but is kept so its base
        // stays at least dp_5 inside the plot on each side, clear of the box's rounded corners
        // when the box is pushed against an edge.
        Path fillPath = new Path();
        float drawX = xPoint;
        if ((drawX - dp_5) < (text_100_w + dp_5) + dp_5) {
            drawX = (text_100_w + dp_5) + dp_5 + dp_5;
        }
        if ((drawX + dp_5) > (mTotalWidth - dp_5)) {
            drawX = mTotalWidth - dp_5 - dp_5;
        }

        if (isTooTop) {
            // The base starts 0.3 pixels inside the box so no gap shows between the box and the
            // triangle.
            fillPath.moveTo(drawX - dp_5, rect.top - 0.3f);
            fillPath.lineTo(drawX, rect.top - dp_5);
            fillPath.lineTo(drawX + dp_5, rect.top - 0.3f);
        } else {
            fillPath.moveTo(drawX - dp_5, rect.bottom - 0.3f);
            fillPath.lineTo(drawX, rect.bottom + dp_5);
            fillPath.lineTo(drawX + dp_5, rect.bottom - 0.3f);
        }

        fillPath.close();
        canvas.drawPath(fillPath, roundRectPaint);

    }

    /**
     * Draws one dot per entry of the given list, using its own size: a colored disc with a dp_2
     * white centre, radius dp_4 for the selected column and dp_3 otherwise, which leaves a colored
     * ring.
     */
    public void drawCircle(List<ShiLiBean> shiLiBeans, float contentHeight, float xAixY, Canvas canvas, Paint paint) {
        if (shiLiBeans == null) {
            return;
        }
        int pointNum = shiLiBeans.size();
        for (int i = 0; i < pointNum; i++) {
            float xPoint = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
            float pointheight = (StringUtils.parseFloat(shiLiBeans.get(i).value) - minValue) * contentHeight * percent / (maxValue - minValue);
            if (click_position == i) {
                canvas.drawCircle(xPoint, xAixY - pointheight, dp_4, paint);
                canvas.drawCircle(xPoint, xAixY - pointheight, dp_2, whitePointPaint);
            } else {
                canvas.drawCircle(xPoint, xAixY - pointheight, dp_3, paint);
                canvas.drawCircle(xPoint, xAixY - pointheight, dp_2, whitePointPaint);
            }
        }
    }

    /**
     * Clamps leftMoving to between 0 and the overflow, the amount by which all columns (dp_40
     * each) exceed the plot width right of the labels. Example: 10 columns of 120 px against a 900
     * px plot allow at most 300; if everything fits, the offset is 0.
     */
    private void checkTheLeftMoving() {
        if (leftEyeSightBeans == null) {
            return;
        }

        if (leftMoving < 0) {
            leftMoving = 0;
        }

        float allWidth = leftEyeSightBeans.size() * dp_40;

        float rightMoving = mTotalWidth - text_100_w - dp_5;
        if (rightMoving >= allWidth) {
            leftMoving = 0;
        } else {
            if (leftMoving > allWidth - rightMoving) {
                leftMoving = allWidth - rightMoving;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int actionMasked = event.getAction();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the selection and the tap flag, so no popup shows unless this
                // gesture ends as a tap that hits a column.
                click_position = -1;
                isClick = false;

                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();

                // Stops a running fling so the finger takes over from the current offset.
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float nowPointX = event.getX();
                // Moving the finger left gives a positive step, which raises leftMoving and moves
                // the columns left with the finger.
                movingThisTime = lastPointX - nowPointX;
                leftMoving = leftMoving + movingThisTime;
                lastPointX = nowPointX;

                invalidate();

                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                //当前速度
                int speed = (int) velocityTracker.getXVelocity();

                velocityTracker.clear();
                // The fling uses the finger speed negated and halved, so the scroller's x grows
                // exactly when leftMoving should. Its bounds are unlimited because
                // checkTheLeftMoving does the clamping in onDraw, and vertical motion is 0.
                scroller.fling((int) event.getX(), (int) event.getY(),
                        -speed / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();

                // Matches the fling's start x, so the first computeScroll step measures from the
                // same origin.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A lift after movement under dp_3 on both axes counts as a tap. The redraw then
                // runs the hit test against downX and downY.
                if (actionMasked == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3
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

    /**
     * One tracker is reused while it exists; it is recycled and set to null at each up or cancel.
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
        if (scroller.computeScrollOffset()) {
            //移动的距离
            movingThisTime = scroller.getCurrX() - lastPointX;
            //总共移动的距离
            leftMoving = leftMoving + movingThisTime;
            lastPointX = scroller.getCurrX();

            postInvalidate();
        }
    }


    /**
     * Stores both lists, neither of which may be null since both are iterated, and widens the y
     * range to include every value. The range is never narrowed, so a later call keeps the
     * extremes of earlier data.
     */
    public void setData(List<ShiLiBean> leftEyeSightBeans, List<ShiLiBean> rightEyeSightBeans) {
        this.leftEyeSightBeans = leftEyeSightBeans;
        this.rightEyeSightBeans = rightEyeSightBeans;
        for (ShiLiBean shiLiBean : leftEyeSightBeans) {
            if (StringUtils.parseFloat(shiLiBean.value) > maxValue) {
                maxValue = StringUtils.parseFloat(shiLiBean.value);
            }
            if (StringUtils.parseFloat(shiLiBean.value) < minValue) {
                minValue = StringUtils.parseFloat(shiLiBean.value);
            }
        }
        for (ShiLiBean shiLiBean : rightEyeSightBeans) {
            if (StringUtils.parseFloat(shiLiBean.value) > maxValue) {
                maxValue = StringUtils.parseFloat(shiLiBean.value);
            }
            if (StringUtils.parseFloat(shiLiBean.value) < minValue) {
                minValue = StringUtils.parseFloat(shiLiBean.value);
            }
        }
        // Rounding to one decimal keeps the tenths arithmetic below on whole numbers. Example: max
        // 5.7 gives 57 % 5 = 2, so (57 + 5 - 2) / 10 = 6.0; min 2.8 gives 28 % 5 = 3, so (28 - 3)
        // / 10 = 2.5.
        maxValue = Float.parseFloat(df.format(maxValue));
        minValue = Float.parseFloat(df.format(minValue));
        if ((maxValue * 10) % 5 != 0) {
            maxValue = (maxValue * 10 + 5 - (maxValue * 10) % 5) / 10;
        }
        if ((minValue * 10) % 5 != 0) {
            minValue = (minValue * 10 - (minValue * 10) % 5) / 10;
        }

        // One grid row per 0.5 step; with 2.5 to 5.5 this is 6, and onDraw draws that many dashed
        // lines and one more label.
        rowNum = (int) ((maxValue - minValue) / 0.5);
        invalidate();
    }

    /**
     * Each call starts a new animator from 0 to 1 over Duration milliseconds with deceleration;
     * each update stores percent and redraws, so points rise from the x axis to their values.
     */
    public void startAnimation(int Duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(Duration);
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

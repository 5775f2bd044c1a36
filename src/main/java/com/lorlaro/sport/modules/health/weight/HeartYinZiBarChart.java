/*
 * Draws a horizontal bar chart with one row per bean in the list given to setData, and a value
 * scale of five equal steps along the bottom. All three constructors call init, which converts dp
 * sizes to pixels and builds every Paint once so onDraw only reads them. setData rounds the
 * maximum up to a multiple of five, stores the list, and triggers a new layout and redraw.
 * onMeasure sets the height from the row count, and onSizeChanged records the padded width and
 * height. onDraw then draws the grid lines, scale labels and axis, and for each row a rounded
 * colored bar, a white strip masking the bar's left end, and the row's name.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.modules.health.bean.HeartYinziBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class HeartYinZiBarChart extends View {

    int dp_1;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_8;
    int dp_10;
    int dp_11;
    int dp_12;
    int dp_12_5;
    int dp_15;
    int dp_16;
    int dp_17;
    int dp_19;
    int dp_20;
    int dp_22;
    int dp_25;
    int dp_28;
    int dp_34;
    int dp_38;
    int dp_40;
    int dp_44;
    int dp_50;
    int dp_54;
    int dp_80;
    int dp_90;


    Paint line_paint;
    Paint line_paint2;
    Paint rect_paint;

    Paint white_13_Paint;
    Paint yLine;
    Paint gray_12sp_Text;
    Paint text_paint;
    float text_12_h;


    Paint bgPaint;
    Paint dashPathPaint;

    Paint bluePointPaint;
    RectF leftWhiteRect;
    Paint roundRectPaint;

    Paint white_11sp_Text;
    Paint black_15sp_Text;
    Paint black_12sp_Text;
    Paint barPaint;
    // 最大多少
    int max_index = 5;

    /**
     * Null until setData runs; onMeasure then counts zero rows and onDraw returns before drawing
     * anything.
     */
    List<HeartYinziBean> yinziBeanList;

    public HeartYinZiBarChart(Context context) {
        super(context);
        init(context);
    }

    public HeartYinZiBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartYinZiBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Sets a software layer before any drawing.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_11 = DisplayUtil.dp2px(context, 11);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_17 = DisplayUtil.dp2px(context, 17);
        dp_19 = DisplayUtil.dp2px(context, 19);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_25 = DisplayUtil.dp2px(context, 25);
        dp_28 = DisplayUtil.dp2px(context, 28);
        dp_22 = DisplayUtil.dp2px(context, 22);
        dp_34 = DisplayUtil.dp2px(context, 34);
        dp_38 = DisplayUtil.dp2px(context, 38);
        dp_40 = DisplayUtil.dp2px(context, 40);
        // dp_44 holds 70 dp, not 44. onDraw uses it as the x of the zero line, and row names are
        // right-aligned just left of it.
        dp_44 = DisplayUtil.dp2px(context, 70);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_54 = DisplayUtil.dp2px(context, 54);
        dp_80 = DisplayUtil.dp2px(context, 80);
        dp_90 = DisplayUtil.dp2px(context, 90);

        yLine = new Paint();
        // 去锯齿
        yLine.setAntiAlias(true);
        // 设置颜色
        yLine.setColor(Color.parseColor("#D6D8D9"));
        yLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        // 空心
        yLine.setStyle(Paint.Style.STROKE);

        gray_12sp_Text = new Paint();
        // 去锯齿
        gray_12sp_Text.setAntiAlias(true);
        // 默认字体右对齐
        gray_12sp_Text.setTextAlign(Paint.Align.RIGHT);
        // 设置颜色
        gray_12sp_Text.setColor(Color.parseColor("#A6000000"));
        gray_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12));

        white_13_Paint = new Paint();
        // 去锯齿
        white_13_Paint.setAntiAlias(true);
        // 设置颜色
        white_13_Paint.setColor(Color.parseColor("#ffffff"));
        white_13_Paint.setTextSize(DisplayUtil.dp2px(context, 13));


        black_12sp_Text = new Paint();
        // 去锯齿
        black_12sp_Text.setAntiAlias(true);
        // 设置颜色
        black_12sp_Text.setColor(Color.parseColor("#000000"));
        black_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12));
        black_12sp_Text.setTextAlign(Paint.Align.CENTER);


        black_15sp_Text = new Paint();
        // 去锯齿
        black_15sp_Text.setAntiAlias(true);
        // 设置颜色
        black_15sp_Text.setColor(Color.parseColor("#333333"));
        black_15sp_Text.setTextSize(DisplayUtil.dp2px(context, 15));
        black_15sp_Text.setTypeface(Typeface.DEFAULT_BOLD);

        white_11sp_Text = new Paint();
        // 去锯齿
        white_11sp_Text.setAntiAlias(true);
        // 设置颜色
        white_11sp_Text.setColor(Color.parseColor("#ffffff"));
        white_11sp_Text.setTextSize(DisplayUtil.dp2px(context, 11));
        white_11sp_Text.setTextAlign(Paint.Align.RIGHT);

        bluePointPaint = new Paint();
        // 去锯齿
        bluePointPaint.setAntiAlias(true);
        // 设置颜色
        bluePointPaint.setColor(Color.parseColor("#5B8FF9"));
        // 实心
        bluePointPaint.setStyle(Paint.Style.FILL);

        text_paint = new Paint();
        // 去锯齿
        text_paint.setAntiAlias(true);
        // 设置颜色
        text_paint.setColor(Color.parseColor("#000000"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 11));
        text_paint.setTextAlign(Paint.Align.CENTER);

        // Font ascent is negative, so negating it gives the text height above the baseline. This
        // is the drop used to place a long name's second line below the first.
        text_12_h = 0 - black_12sp_Text.getFontMetrics().ascent;


        rect_paint = new Paint();
        // 去锯齿
        rect_paint.setAntiAlias(true);
        // 设置颜色
        rect_paint.setColor(Color.parseColor("#4AA2FF"));
        // 实心
        rect_paint.setStyle(Paint.Style.FILL);

        line_paint = new Paint();
        // 去锯齿
        line_paint.setAntiAlias(true);
        // 线宽
        line_paint.setStrokeWidth(dp_1);
        // 设置颜色
        line_paint.setColor(Color.parseColor("#FFD8D8D8"));
        // 空心
        line_paint.setStyle(Paint.Style.STROKE);

        line_paint2 = new Paint();
        // 去锯齿
        line_paint2.setAntiAlias(true);
        // 线宽
        line_paint2.setStrokeWidth(dp_1);
        // 设置颜色
        line_paint2.setColor(Color.parseColor("#50D8D8D8"));
        // 空心
        line_paint2.setStyle(Paint.Style.STROKE);

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#FFF5F5F5"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dash pattern of dp_4 drawn, then dp_4 gap, starting at phase 0.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));


        barPaint = new Paint();
        // 去锯齿
        barPaint.setAntiAlias(true);
        // 设置颜色
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        // 实心
        barPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        // 设置颜色
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        // 去锯齿
        bgPaint.setAntiAlias(true);

        roundRectPaint = new Paint();
        // 去锯齿
        roundRectPaint.setAntiAlias(true);
        // 设置颜色
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        // 实心
        roundRectPaint.setStyle(Paint.Style.FILL);


        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = dp_90 - dp_6;


    }

    // 控件宽度
    int mTotalWidth;
    // 控件高度
    int mTotalHeight;


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Content size without padding; onDraw computes every position from these two values.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int yinziNum = 0;
        if (yinziBeanList != null) {
            yinziNum = yinziBeanList.size();
        }

        // 54 dp per row plus 25 dp for the scale labels, so three rows give 187 dp. The height
        // ignores the height spec, while the width follows the spec through getDefaultSize.
        float defaultHeight = dp_54 * yinziNum + dp_25;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) defaultHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yinziBeanList == null) return;

        // Plot width runs from the zero line at dp_44 to 40 dp before the content's right edge,
        // and it is split into xNum equal steps.
        float sapceWidth = mTotalWidth - dp_44 - dp_40;


        int xNum = 5;
        float singleX = sapceWidth / xNum;
        for (int i = 0; i <= xNum; i++) {

            // setData keeps max_index a multiple of 5, so this integer division is exact. For
            // max_index 15 the labels are 0, 3, 6, 9, 12, 15, each centered on its tick 10 dp
            // above the bottom.
            canvas.drawText(String.valueOf(max_index / 5 * i), dp_44 + i * singleX, mTotalHeight - dp_10, black_12sp_Text);


            // The zero line is drawn solid and the other ticks dashed; all stop at the axis, 25 dp
            // above the bottom.
            if (i == 0) { // 加深绘制0
                canvas.drawLine(dp_44, 0, dp_44, mTotalHeight - dp_25, line_paint2);
            } else {
                canvas.drawLine(dp_44 + i * singleX, 0, dp_44 + i * singleX, mTotalHeight - dp_25, dashPathPaint);
            }
        }

        // X轴
        canvas.drawLine(dp_44, mTotalHeight - dp_25, mTotalWidth - dp_16, mTotalHeight - dp_25, line_paint);


        int size = yinziBeanList.size();
        for (int j = 0; j < size; j++) {
            HeartYinziBean studentYinzi = yinziBeanList.get(j);


            RectF rect = new RectF();
            // The first row's center is 27 dp from the top, and each later row is 54 dp lower,
            // matching onMeasure. The bar spans center ±12 dp.
            float cneterY = dp_15 + dp_12 + dp_54 * j;
            rect.bottom = cneterY + dp_12;
            rect.top = cneterY - dp_12;
            // The bar starts 8 dp left of the zero line, so its rounded left corners (radius dp_8)
            // fall where the white strip is drawn next.
            rect.left = dp_44 - dp_8;


            // 算出长度
            float right = sapceWidth * StringUtils.parseFloat(studentYinzi.getYinzi_value()) / max_index;
            // Small values are raised to dp_8, so even a zero value still shows a short stub.
            if (right < dp_8) right = dp_8;
            rect.right = dp_44 + right;

            // Each row sets its own color from the bean. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            barPaint.setColor(Color.parseColor(studentYinzi.getYinzi_color()));
            canvas.drawRoundRect(rect, dp_8, dp_8, barPaint);


            // barPaint is reused for the white mask. This is harmless because every row resets the
            // paint's color before drawing its bar.
            barPaint.setColor(Color.parseColor("#ffffff"));
            RectF whiteRect = new RectF();
            whiteRect.bottom = cneterY + dp_15;
            whiteRect.top = cneterY - dp_15;
            // The strip is 10 dp wide, ends at the zero line and is 30 dp tall. It covers the
            // bar's rounded left end so the bar appears to start flat at the axis.
            whiteRect.left = dp_44 - dp_10;
            whiteRect.right = dp_44;

            canvas.drawRect(whiteRect, barPaint);

            // Names of up to 5 characters are drawn on one line, right-aligned 5 dp left of the
            // zero line with the baseline 4 dp below center. Longer names put their first 5
            // characters there with the baseline at center. The rest goes on a second,
            // left-aligned line at x = dp_5, one text height plus 1 dp lower.
            if (studentYinzi.getYinzi_name().length() <= 5) {
                // The alignment is reset on every row because the same paint is switched to LEFT
                // for second lines.
                gray_12sp_Text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(studentYinzi.getYinzi_name(), dp_44 - dp_5, cneterY + dp_4, gray_12sp_Text);
            } else {
                gray_12sp_Text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(studentYinzi.getYinzi_name().substring(0, 5), dp_44 - dp_5, cneterY, gray_12sp_Text);
                gray_12sp_Text.setTextAlign(Paint.Align.LEFT);
                // Names longer than 10 characters show only characters 5 to 8 plus "..." on the
                // second line. A 12-character name therefore draws 4 characters and the ellipsis.
                if (studentYinzi.getYinzi_name().length() > 10) {
                    canvas.drawText(studentYinzi.getYinzi_name().substring(5, 9) + "...", dp_5, cneterY + text_12_h + dp_1, gray_12sp_Text);
                } else {
                    canvas.drawText(studentYinzi.getYinzi_name().substring(5), dp_5, cneterY + text_12_h + dp_1, gray_12sp_Text);
                }
            }


        }
    }


    public void setData(List<HeartYinziBean> yinziBeanList, int maxVlaue) {
        // Rounds the maximum up to a multiple of 5, with a floor of 5: 3 becomes 5, 12 becomes 15,
        // and 20 stays 20.
        if (maxVlaue <= 5) {
            max_index = 5;
        } else {
            if (maxVlaue % 5 == 0) {
                max_index = maxVlaue;
            } else {
                max_index = (maxVlaue / 5 + 1) * 5;
            }
        }
        // The list is stored as given and read again at each measure and draw.
        this.yinziBeanList = yinziBeanList;

        // onMeasure sizes the view by the row count, so a new list needs a new layout.
        requestLayout();
        invalidate();
    }

}

/*
 * Draws a horizontal bar chart with one row per BMIHBarBean, using a numeric scale along the top.
 * setData stores the list and asks for layout, and onMeasure then sets the height from the row
 * count. onSizeChanged records the content size, and onDraw reads that size. onDraw paints the
 * scale labels and dashed grid lines, then each bar with its name to the left, and last the solid
 * vertical axis at 44dp. The public fields max_index, start_val, single_val, show_plus and
 * show_min set the scale; onDraw reads them on every pass, so a change needs a redraw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class BMIHBarChart extends View {

    /**
     * Content size with padding removed, set in onSizeChanged; both are zero until the first size
     * change.
     */
    int mTotalWidth;
    int mTotalHeight;

    Paint yLine;
    Paint gray_12sp_Text;
    Paint black_12sp_Text;
    Paint black_15sp_Text;
    Paint white_11sp_Text;
    Paint white_13_Paint;
    Paint bluePointPaint;
    Paint text_paint;
    /**
     * Ascent is negative, so negating it gives the positive height of 12dp text above its
     * baseline.
     */
    float text_12_h;
    Paint rect_paint;
    Paint line_paint;
    Paint line_paint2;

    Paint dashPathPaint;

    Paint barPaint;
    Paint roundRectPaint;
    RectF leftWhiteRect;

    /**
     * Pixel sizes for the dp values, computed once in init from the display density.
     */
    int dp_1;

    int dp_3;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_8;
    int dp_10;
    int dp_11;
    int dp_12;
    int dp_13;
    int dp_15;
    int dp_16;
    int dp_17;
    int dp_19;
    int dp_20;
    int dp_22;
    int dp_23;
    int dp_25;
    int dp_34;
    int dp_38;
    int dp_40;
    int dp_44;
    int dp_46;
    int dp_50;
    int dp_80;
    int dp_90;


    Paint bgPaint;

    /**
     * The scale has max_index intervals of single_val each, starting at start_val. With the
     * defaults 0, 5 and 6, the labels are 0, 5, …, 30, and the full plot width stands for 30.
     */
    public int max_index = 6;
    public int start_val = 0;
    public int single_val = 5;
    /**
     * show_min adds two single quotes after each label. show_plus is checked first and puts "+"
     * before positive labels.
     */
    public boolean show_min = false;
    public boolean show_plus = false;

    public BMIHBarChart(Context context) {
        super(context);
        init(context);
    }

    public BMIHBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);

    }

    public BMIHBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dp_1 = DisplayUtil.dp2px(context, 1f);
        dp_3 = DisplayUtil.dp2px(context, 3f);
        dp_4 = DisplayUtil.dp2px(context, 4f);
        dp_5 = DisplayUtil.dp2px(context, 5f);
        dp_6 = DisplayUtil.dp2px(context, 6f);
        dp_8 = DisplayUtil.dp2px(context, 8f);
        dp_10 = DisplayUtil.dp2px(context, 10f);
        dp_11 = DisplayUtil.dp2px(context, 11f);
        dp_12 = DisplayUtil.dp2px(context, 12f);
        dp_13 = DisplayUtil.dp2px(context, 13f);
        dp_15 = DisplayUtil.dp2px(context, 15f);
        dp_16 = DisplayUtil.dp2px(context, 16f);
        dp_17 = DisplayUtil.dp2px(context, 17f);
        dp_19 = DisplayUtil.dp2px(context, 19f);
        dp_20 = DisplayUtil.dp2px(context, 20f);
        dp_25 = DisplayUtil.dp2px(context, 26f);
        dp_23 = DisplayUtil.dp2px(context, 23f);
        dp_22 = DisplayUtil.dp2px(context, 22f);
        dp_34 = DisplayUtil.dp2px(context, 34f);
        dp_38 = DisplayUtil.dp2px(context, 38f);
        dp_40 = DisplayUtil.dp2px(context, 40f);
        dp_44 = DisplayUtil.dp2px(context, 44f);
        dp_50 = DisplayUtil.dp2px(context, 50f);
        dp_46 = DisplayUtil.dp2px(context, 46f);
        dp_80 = DisplayUtil.dp2px(context, 80f);
        dp_90 = DisplayUtil.dp2px(context, 90f);

        // 表格 y 轴 及文本
        yLine = new Paint();
        yLine.setAntiAlias(true);
        yLine.setColor(Color.parseColor("#D6D8D9"));
        yLine.setStrokeWidth(DisplayUtil.dp2px(context, 1f));
        yLine.setStyle(Paint.Style.STROKE);

        gray_12sp_Text = new Paint();
        gray_12sp_Text.setAntiAlias(true);
        gray_12sp_Text.setTextAlign(Paint.Align.RIGHT);
        gray_12sp_Text.setColor(Color.parseColor("#A6A1A1A1"));
        gray_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12f));

        white_13_Paint = new Paint();
        white_13_Paint.setAntiAlias(true);
        white_13_Paint.setColor(Color.parseColor("#ffffff"));
        white_13_Paint.setTextSize(DisplayUtil.dp2px(context, 13f));

        black_12sp_Text = new Paint();
        black_12sp_Text.setAntiAlias(true);
        black_12sp_Text.setColor(Color.parseColor("#000000"));
        black_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12f));
        black_12sp_Text.setTextAlign(Paint.Align.CENTER);


        black_15sp_Text = new Paint();
        black_15sp_Text.setAntiAlias(true);
        black_15sp_Text.setColor(Color.parseColor("#333333"));
        black_15sp_Text.setTextSize(DisplayUtil.dp2px(context, 15f));
        black_15sp_Text.setTypeface(Typeface.DEFAULT_BOLD);

        white_11sp_Text = new Paint();
        white_11sp_Text.setAntiAlias(true);
        white_11sp_Text.setColor(Color.parseColor("#ffffff"));
        white_11sp_Text.setTextSize(DisplayUtil.dp2px(context, 11f));
        white_11sp_Text.setTextAlign(Paint.Align.RIGHT);

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#5B8FF9"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        text_paint = new Paint();
        text_paint.setAntiAlias(true);
        text_paint.setColor(Color.parseColor("#000000"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 11f));
        text_paint.setTextAlign(Paint.Align.CENTER);

        text_12_h = 0 - black_12sp_Text.getFontMetrics().ascent;
        // 蓝色矩形
        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#4AA2FF"));
        rect_paint.setStyle(Paint.Style.FILL);

        line_paint = new Paint();
        line_paint.setAntiAlias(true);
        line_paint.setStrokeWidth(dp_1);
        line_paint.setColor(Color.parseColor("#FFD8D8D8"));
        line_paint.setStyle(Paint.Style.STROKE);

        line_paint2 = new Paint();
        line_paint2.setAntiAlias(true);
        line_paint2.setStrokeWidth(dp_1);
        line_paint2.setColor(Color.parseColor("#26000000"));
        line_paint2.setStyle(Paint.Style.STROKE);

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#26000000"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dashes are 4dp long with 4dp gaps.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        // Only left and top are set here.
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = dp_90 - dp_6;

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row takes 46dp, plus 15dp for the label strip at the top. With 3 beans the height
        // is 3*46+15 = 153dp. A null list gives 15dp. The width follows the parent's spec.
        int size = 0;
        if (yinziBeanList != null) {
            size = yinziBeanList.size();
        }
        float h = (dp_46) * size + dp_15;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) h);
    }


    /**
     * Rows to draw, set through setData; while it is null, onDraw draws nothing.
     */
    List<BMIHBarBean> yinziBeanList;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yinziBeanList == null) {
            return;
        }

        // The plot runs from the axis at 44dp to 22dp before the right edge and is split into
        // max_index slots. At density 1 with a width of 360, this gives (360-44-22)/6 = 49 pixels
        // per slot.
        float single_w = (mTotalWidth - dp_44 - dp_22) / (max_index * 1.0f);
        // 画表格
        gray_12sp_Text.setTextAlign(Paint.Align.CENTER);
        // The <= draws max_index+1 labels, one on each slot boundary including both ends.
        for (int i = 0; i <= max_index; i++) {
            int show_text = start_val + single_val * i;
            if (show_plus) {
                // Zero and negative values already carry their own sign, so only positive values
                // get "+".
                if (show_text <= 0) {
                    canvas.drawText(String.valueOf(show_text), dp_44 + i * single_w, dp_10, gray_12sp_Text);
                } else {
                    canvas.drawText("+" + show_text, dp_44 + i * single_w, dp_10, gray_12sp_Text);
                }
            } else if (show_min) {
                canvas.drawText(show_text + "''", dp_44 + i * single_w, dp_10, gray_12sp_Text);
            } else {
                canvas.drawText(String.valueOf(show_text), dp_44 + i * single_w, dp_10, gray_12sp_Text);
            }

            // No dashed line is drawn at index 0, because the solid axis is drawn there at the
            // end.
            if (i != 0) {
                canvas.drawLine(dp_44 + single_w * i, dp_15, dp_44 + single_w * i, mTotalHeight, dashPathPaint);
            }
        }
        int len = yinziBeanList.size();
        gray_12sp_Text.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < len; i++) {
            BMIHBarBean bean = yinziBeanList.get(i);
            RectF rectF = new RectF();
            // Row centres start at 38dp and step by 46dp, the same row height that onMeasure
            // reserves.
            float text_y = dp_38 + dp_46 * i;
            rectF.bottom = text_y + dp_13;
            rectF.top = text_y - dp_13;
            // The bar starts 8dp left of the axis, so its rounded left corners fall under the
            // white patch drawn next. This leaves a square edge at the axis.
            rectF.left = dp_44 - dp_8;
            // The value maps linearly onto the plot width: (value - start_val) / (max_index *
            // single_val). For example, 15 on a 0 to 30 scale ends halfway across the plot,
            // measured from the axis.
            rectF.right = (mTotalWidth - dp_44 - dp_22) * (StringUtils.parseFloat(bean.getvalue()) - start_val) / (max_index * single_val) + dp_44;
            // Values beyond the scale are cut off so the bar ends 10dp inside the right edge.
            if (rectF.right > mTotalWidth - dp_10) {
                rectF.right = mTotalWidth - dp_10;
            }
            // Each bean gives its own colour string. Color.parseColor throws
            // IllegalArgumentException on a string it cannot read.
            barPaint.setColor(Color.parseColor(bean.getcolor()));
            canvas.drawRoundRect(rectF, dp_8, dp_8, barPaint);
            barPaint.setColor(Color.parseColor("#ffffff"));
            RectF rectF1 = new RectF();
            rectF1.bottom = text_y + dp_15;
            rectF1.top = text_y - dp_15;
            rectF1.left = dp_44 - dp_10;
            rectF1.right = dp_44;
            canvas.drawRect(rectF1, barPaint);
            // The name is right-aligned to end 5dp left of the axis, with its baseline 4dp below
            // the row centre.
            canvas.drawText(bean.getname(), dp_44 - dp_5, text_y + dp_4, gray_12sp_Text);
        }

        // The axis is drawn after all rows, so it sits on top of the white patches.
        canvas.drawLine(dp_44, dp_15, dp_44, mTotalHeight, line_paint2);

    }

    public void setData(List<BMIHBarBean> yinziBeanList) {
        this.yinziBeanList = yinziBeanList;
        // The height depends on the list size, so a new layout pass is needed; invalidate then
        // redraws. The list is kept by reference.
        requestLayout();
        invalidate();
    }
}

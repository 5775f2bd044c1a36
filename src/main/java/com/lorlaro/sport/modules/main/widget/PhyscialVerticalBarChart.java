/*
 * Draws a horizontal bar chart of results: one rounded bar per item, a label column to its left, a
 * dashed six-step grid with a shaded region ending at a blue dashed reference line, and a colour
 * legend along the top. setData stores the item list and row count, then requests a new layout and
 * a redraw. onMeasure turns the row count into a height when the parent does not fix one, and
 * onSizeChanged records the size that onDraw lays out against. Paints, dp sizes and text
 * measurements are prepared once in init and reused every frame, so onDraw only changes their
 * colours, alignment and shader. startAnimation drives percent from 0 to 1, redrawing on each
 * frame.
 */
package com.lorlaro.sport.modules.main.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.PhyscialHorizontalBarBean;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

public class PhyscialVerticalBarChart extends View {

    // 默认设置，内容，横柱,线的颜色
    Paint bgPaint, circlePaint, selectBarPaint, selectJianbianPaint, barPaint, bluePointPaint, whitePointPaint,
            barText, yLine, xuxianPaint, roundRectPaint, whitePaint, xuxianBluePaint, grayText;
    /**
     * onMeasure writes the full measured size and onSizeChanged writes the size minus padding;
     * onDraw uses whichever was written last.
     */
    private int mTotalWidth, mTotalHeight;

    private Context mContext;

    /**
     * setData resets these to 50 and 10, or to 100 and 20 when any item's num exceeds 50.
     */
    int maxY = 50;
    int y_unit = 10;

    /**
     * Read by index up to length in onDraw, so the list must not shrink after setData unless
     * setData is called again.
     */
    List<PhyscialHorizontalBarBean> pyHorizontalBeans;
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_8;
    int dp_10;
    int dp_15;
    int dp_12_5;
    int dp_20;
    int dp_30;
    int dp_35;
    int dp_40;
    int dp_45;
    int dp_50;
    int dp_140;
    /**
     * Row count cached by setData; both the measured height and the grid's vertical extent grow
     * with it.
     */
    int length;
    Resources resources;
    float text_h;
    float text_w;
    float text_100_w;
    /**
     * 1 by default; rewritten on each animation frame by startAnimation.
     */
    private float percent = 1.0f;/*记录进度*/
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();/*动画是先快后慢*/
    /**
     * Ascent of the 13dp bar text, used as the line step and half-line offset when placing row
     * labels.
     */
    float barTextH;
    float text_50_w;
    float text_0_w;
    /**
     * Half the ascent of the 12dp text, used to centre the legend bitmap on the legend's text
     * line.
     */
    float pianyi;
    Bitmap bitmap;
    public PhyscialVerticalBarChart(Context context) {
        super(context);
        init(context);
    }

    public PhyscialVerticalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhyscialVerticalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context mContext) {
        setWillNotDraw(false);
        this.mContext = mContext;
        resources = getResources();
        // The cast assumes the jigexian resource is a bitmap image; any other drawable type throws
        // here.
        BitmapDrawable bgDrawable = ((BitmapDrawable) resources.getDrawable(R.mipmap.jigexian));
        bitmap = bgDrawable.getBitmap();
        // Pixel sizes are converted once so measurement and drawing agree on row heights and
        // margins.
        dp_1 = DisplayUtil.dp2px(mContext, 1);
        dp_2 = DisplayUtil.dp2px(mContext, 2);
        dp_3 = DisplayUtil.dp2px(mContext, 3);
        dp_4 = DisplayUtil.dp2px(mContext, 4);
        dp_8 = DisplayUtil.dp2px(mContext, 8);
        dp_5 = DisplayUtil.dp2px(mContext, 5);
        dp_6 = DisplayUtil.dp2px(mContext, 6);
        dp_10 = DisplayUtil.dp2px(mContext, 10);
        dp_15 = DisplayUtil.dp2px(mContext, 15);
        dp_12_5 = DisplayUtil.dp2px(mContext, 12.5f);
        dp_20 = DisplayUtil.dp2px(mContext, 20);
        dp_30 = DisplayUtil.dp2px(mContext, 30);
        dp_35 = DisplayUtil.dp2px(mContext, 35);
        dp_40 = DisplayUtil.dp2px(mContext, 40);
        dp_45 = DisplayUtil.dp2px(mContext, 45);
        dp_50 = DisplayUtil.dp2px(mContext, 50);
        dp_140 = DisplayUtil.dp2px(mContext, 140);

        // 圆圈
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // 虚线
        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#D0D2D7"));
        // 5dp dash, 5dp gap for the grid; the blue paint below uses the same pattern for the
        // reference line.
        DashPathEffect pathEffect = new DashPathEffect(new float[] { dp_5, dp_5 }, 0);
        xuxianPaint.setPathEffect(pathEffect);

        xuxianBluePaint = new Paint();
        xuxianBluePaint.setAntiAlias(true);
        xuxianBluePaint.setStyle(Paint.Style.STROKE);
        xuxianBluePaint.setStrokeWidth(dp_1);
        xuxianBluePaint.setColor(Color.parseColor("#9FD1FF"));
        DashPathEffect pathEffect2 = new DashPathEffect(new float[] { dp_5, dp_5 }, 0);
        xuxianBluePaint.setPathEffect(pathEffect2);
        // y轴实线
        yLine = new Paint();
        yLine.setAntiAlias(true);
        yLine.setColor(Color.parseColor("#D0D2D7"));
        yLine.setStrokeWidth(dp_1);
        yLine.setStyle(Paint.Style.FILL);
        // 半透明黑圆角矩形
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        //普通情况下bar
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);
        //选中状态下bar
        selectBarPaint = new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);
        // 选中状态下白色背景
        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setAntiAlias(true);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));

        // 蓝色端点
        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);
        // 白色v端点
        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        // bar内部文字
        barText = new Paint();
        barText.setAntiAlias(true);
        barText.setColor(Color.parseColor("#ffffff"));
        barText.setTextSize(DisplayUtil.dp2px(mContext, 13));
        barText.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics barMetrics = barText.getFontMetrics();
        // Font ascent is negative, so negating it gives the distance from the baseline up to the
        // glyph tops.
        barTextH = -barMetrics.ascent;

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#555658"));
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        // Width of a five-character sample in the 12dp text sets the label column; the axis sits
        // 20dp to its right.
        text_w = grayText.measureText("坐前体前屈");
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics metrics = grayText.getFontMetrics();
        text_h = metrics.descent - metrics.ascent;
        pianyi=(0-metrics.ascent)/2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.v("onMeasure", "宽的模式:" + wSpecMode);
        Log.v("onMeasure", "高的模式:" + hSpecMode);
        Log.v("onMeasure", "宽的尺寸:" + wSpecSize);
        Log.v("onMeasure", "高的尺寸:" + hSpecSize);

        // Any mode other than EXACTLY yields zero width, so the width must be fixed or
        // match_parent for the chart to appear.
        if (wSpecMode == MeasureSpec.EXACTLY) {
            mTotalWidth = wSpecSize;
        } else {
            mTotalWidth = 0;
        }

        //如果宽高都是精确值，则不需要重写onMeasure()，是否需要重写要视效果而定
        if (hSpecMode == MeasureSpec.EXACTLY) {
            mTotalHeight = hSpecSize;
        } else {
            if (pyHorizontalBeans != null && length > 0) {

                // Rows plus 45dp above for the legend and 35dp below: three rows give 3·30 + 2·20
                // + 10 + 45 + 35 = 220dp.
                mTotalHeight = dp_30 * length + dp_20*(length-1)+dp_10 + dp_45 +dp_35;
            } else {
                // 如果没有测量到内容，默认高度为0
                mTotalHeight = 0;
            }
        }
        setMeasuredDimension(mTotalWidth, mTotalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pyHorizontalBeans != null && length > 0) {
            // Label column plus 20dp; bars, grid lines and axis are all positioned from this x.
            float startX = text_w + dp_10 + dp_10;
            float endX;
            float startY;
            float endY;

            startY = dp_45;
            // Rows sit 50dp apart, so the last bar ends at 50·length + 30dp and the grid at
            // 50·length + 35dp, leaving 5dp past the bars at both ends.
            endY = dp_45 + dp_30 * length + dp_20 *(length-1)+ dp_10;
            // Plot width less a 30dp right margin, split into six steps; b1 below is the same
            // width, so each step is 20 of the 120 value units. Example: width 1000px, startX
            // 200px, 30dp = 90px gives 118.3px steps.
            float jiange = ((mTotalWidth - startX - dp_30) ) / 6;

            //普通竖线
            Path normal = new Path();
            grayText.setTextAlign(Paint.Align.CENTER);
            grayText.setColor(Color.parseColor("#555658"));
            // 内标线
            for (int i = 1; i <= 6; i++) {
                // Step 3 is skipped because the blue reference line is drawn there instead.
                if(i!=3){
                    float x = startX + (i * jiange);
                    normal.moveTo(x, endY);
                    normal.lineTo(x, startY);
                }
            }


            //选中及格多竖线+背景
            Path select = new Path();
            // Three steps of 20 units put the shaded region's edge and the reference line at a
            // value of 60.
            float dpVarScore = 3 * jiange;

            endX = startX + dpVarScore;
            select.moveTo(startX, startY);
            select.lineTo(endX, startY);
            select.lineTo(endX, endY);
            select.lineTo(startX, endY);

            // Horizontal gradient from white at the axis to pale blue at the reference line; the
            // path limits it to that span.
            LinearGradient linearGradient=new LinearGradient(startX, 0, endX, 0, Color.parseColor("#ffffff"), Color.parseColor("#F0F8FF"), Shader.TileMode.REPEAT);
            selectJianbianPaint.setShader(linearGradient);
            canvas.drawPath(select, selectJianbianPaint);
            grayText.setColor(Color.parseColor("#0387FF"));
            // The grid is drawn after the shading so the dashes stay visible over it.
            canvas.drawPath(normal, xuxianPaint);

            //选中标准线
            Path select2 = new Path();
            select2.moveTo(endX, endY);
            select2.lineTo(endX, startY);
            canvas.drawPath(select2, xuxianBluePaint);

            // ======绘制bar========
            float barStart;
            float barHeight;
            float barTop;
            float barEnd;
            // 30dp bar plus 20dp gap, the same row pitch onMeasure and endY assume.
            float barMove = dp_50;//每次bar的移动距离
            float b1 = mTotalWidth - startX - dp_30;
            grayText.setTextAlign(Paint.Align.RIGHT);
            grayText.setColor(Color.parseColor("#555658"));
            for (int i = 0; i < length; i++) {
                //bar的颜色
                PhyscialHorizontalBarBean testItem = pyHorizontalBeans.get(i);
                barPaint.setColor(testItem.color);
                // Scales num against a full scale of 120: num 60 with b1 = 710px gives 355px,
                // exactly three steps, on the reference line.
                barEnd = testItem.num * b1 / 120;
                // Bars start 8dp left of the axis, under the white strip drawn after the loop,
                // which hides their rounded left ends.
                barStart = startX-dp_8;
                barHeight=dp_8;
                // Zero or small values still get a 15dp stub past the axis so every row shows a
                // bar.
                if(barEnd < dp_15){
                    barEnd = dp_15;

                }
                barEnd = startX + barEnd;
                barTop = startY + dp_20 + i * barMove;
                // The bar is 30dp tall, centred on barTop, with an 8dp corner radius.
                canvas.drawRoundRect(barStart, barTop-dp_15, barEnd, barTop + dp_15, barHeight, barHeight, barPaint);
                if (testItem.status != null) {
                    // Labels over five characters are split onto two lines, except 1000米跑, which
                    // stays on one line.
                    if (testItem.status.length() > 5&&!testItem.status.equals("1000米跑")) {
                        if (testItem.status.equals("体重指数（BMI）")) {
                            // 自定义换行
                            String s1 = testItem.status.substring(0, 4);
                            String s2 = testItem.status.substring(4);
                            canvas.drawText(s1, startX-dp_10, barTop, grayText);
                            canvas.drawText(s2, startX-dp_10, barTop+barTextH, grayText);
                        } else {
                            // 自动换行
                            int num = 0;
                            // The first line takes the larger half: a 7-character label splits 4 +
                            // 3, an 8-character one 4 + 4.
                            if (testItem.status.length()%2 == 0) {
                                num = testItem.status.length() / 2;
                            } else {
                                num = testItem.status.length() / 2 + 1;
                            }
                            // 截取字符串
                            String s1 = testItem.status.substring(0, num);
                            String s2 = testItem.status.substring(num);
                            // Right-aligned 10dp left of the axis; the first baseline is the bar's
                            // centre and the second sits one ascent lower.
                            canvas.drawText(s1, startX-dp_10, barTop, grayText);
                            canvas.drawText(s2, startX-dp_10, barTop+barTextH, grayText);
                        }
                    }else {
                        // Half an ascent below the centre puts a single line roughly in the bar's
                        // vertical middle.
                        canvas.drawText(testItem.status, startX-dp_10, barTop+barTextH/2, grayText);
                    }
                }
            }
            // Covers the rounded left ends of all bars, which are already drawn, then the solid
            // axis goes over the strip's right edge.
            canvas.drawRect(startX-dp_10,startY,startX,endY,whitePaint);
            canvas.drawLine(startX,startY,startX,endY,yLine);


            String[] titles={"优秀","良好","及格","不及格","及格参考线"};
            grayText.setTextAlign(Paint.Align.LEFT);
            grayText.setColor(Color.parseColor("#8C8C8C"));
            float points=dp_6;
            // Start x of the legend: the width less three label widths, five dot spacings and four
            // 20dp gaps, halved.
            float jianGe=(mTotalWidth-text_w*3-points*5-dp_20*4)/2;
            // Four dot-and-text entries; the fifth title is drawn after the loop beside the bitmap
            // instead of a dot.
            for(int i=0;i<4;i++){
                switch (i) {
                    case 0:

                        circlePaint.setColor(Color.parseColor("#5B8FF9"));

                        break;
                    case 1:

                        circlePaint.setColor(Color.parseColor("#74DEB3"));

                        break;
                    case 2:
                        circlePaint.setColor(Color.parseColor("#F7C739"));
                        break;
                    case 3:
                        circlePaint.setColor(Color.parseColor("#7585A2"));
                        break;

                    case 4:
                        circlePaint.setColor(Color.parseColor("#9FD1FF"));
                        break;

                    default:
                        break;
                }
                float w1=grayText.measureText(titles[i]);
                float h=0-grayText.getFontMetrics().ascent;
                // The 3dp dot is centred half an ascent above the 30dp baseline, level with the
                // text, which starts 6dp to its right.
                canvas.drawCircle(jianGe,dp_30-h/2,dp_3,circlePaint);
                canvas.drawText(titles[i],jianGe+points,dp_30,grayText);
                // Each entry advances by its text width plus 25dp.
                jianGe=jianGe+w1+dp_20+dp_5;
            }


            Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            int width2=bitmap.getWidth();
            int height2=bitmap.getHeight();
            // The bitmap's middle lands half an ascent above the baseline, level with the dots;
            // its height is halved in integer arithmetic.
            canvas.drawBitmap(bitmap,jianGe,dp_30-height2/2-pianyi,paint);
            canvas.drawText(titles[4],jianGe+width2+dp_5,dp_30,grayText);




        }
    }

    /**
     * A null list throws at size(); an empty one leaves length 0, so onDraw draws nothing and a
     * non-exact height measures to zero.
     */
    public void setData(List<PhyscialHorizontalBarBean> pyHorizontalBeans) {
        this.pyHorizontalBeans = pyHorizontalBeans;
        length = pyHorizontalBeans.size();
        maxY = 50;
        y_unit = 10;
        for (PhyscialHorizontalBarBean item : pyHorizontalBeans) {
            if (item.num > 50) {
                maxY = 100;
                y_unit = 20;
            }
        }
        // Without an exact height, onMeasure sizes the view by the row count.
        requestLayout();
        invalidate();
    }

    public void startAnimation(int timeInt) { //timeInt = 动画时长
        // Each call creates a new animator; percent follows a decelerating curve from 0 to 1 over
        // timeInt milliseconds.
        ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1.00f);
        va.setDuration(timeInt);
        va.setInterpolator(pointInterpolator);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        va.start();
    }
}

/*
 * Draws a gauge: a 270° ring starting at 135°, split into coloured bands from a list of
 * HeartAssessmentChartBean ranges, with a thin sweep-gradient arc inside it and tick marks with
 * value labels at each band boundary. setChartBeanList is the entry point. It stores the bands,
 * derives the score range and gradient colours, clears the cached shader, requests a redraw and
 * animates a separate needle ImageView toward a value. onDraw draws the bands, then drawKedu's
 * ticks, then drawArcProgress2's gradient arc. All three share the score range and start angle, so
 * band edges and ticks line up.
 */
package com.lorlaro.sport.modules.health.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.lorlaro.sport.R;

import java.util.ArrayList;
import java.util.List;

public class HeartAssessmentChartView extends View {
    /**
     * 圆圈的宽度
     */
    private float borderWidth;
    /**
     * Stroke width of the thin gradient arc, 2 dp in px; borderWidth is the 25 dp stroke of the
     * band ring.
     */
    private float borderWidth2;

    /**
     * Every band in onDraw is stroked with this one paint. drawArcProgress resets its colour, cap
     * and join before each arc, so no state from the previous band carries over.
     */
    private Paint greyRoundPaint;

    /**
     * 文字的大小
     */
    private float numberTextSize = 0;

    /**
     * 圆弧的颜色
     */
    private int[] mColorArray;
    /**
     * 圆弧的颜色之间的区域
     */
    private float[] mColorPosition;
    /**
     * 当前步数
     */
    private String stepNumber = "0";

    private String totleStepNumber = "0";
    /**
     * 起始角度
     */
    private float startAngle = 135;
    /**
     * 圆弧的顺时针长度
     */
    private float angleLength = 270;
    private float currentAngleLength = 0;

    private Paint paintCurrent, paintCurrent2;

    /**
     * Duration in milliseconds of the setCurrentCount animation.
     */
    private int animationLength = 3000;
    /**
     * 宽
     */
    int bitWidth;
    /**
     * 高
     */
    int bitHeight;
    Paint rect_paint;
    Rect srcRect, desRect;
    /**
     * Cached gradient for the inner arc. It is set to null whenever its centre or colours may
     * change, so drawArcProgress2 rebuilds it on the next draw.
     */
    private SweepGradient shader;
    private float dp_5;
    /**
     * Holds 20 dp in px; drawKedu uses it as the inward distance from the tick ring to the middle
     * labels.
     */
    private float dp_15;
    private float dp_2;
    /**
     * Label text size, 11 dp converted with the display density.
     */
    private float sp_12;
    /**
     * Radius in px (90 dp) of the band ring's stroke centre line; the ring is centred in the view
     * whatever its size.
     */
    private float radiuWidth;
    private LinearGradient linearGradient;

    private List<HeartAssessmentChartBean> chartBeanList;
    /**
     * Score range covered by the full 270° sweep, taken by setChartBeanList from the first band's
     * start and the last band's end. Each angle is span × 270 / (max_score − min_score).
     */
    float max_score = 100, min_score = 0;
    private Paint roundRectPaint;
    private Paint vTextPaint;

    public HeartAssessmentChartView(Context context) {
        super(context);
        init();
    }

    public HeartAssessmentChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeartAssessmentChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Runs from every constructor, so sizes are converted to px and paints exist before any draw.
     * The default three colours and positions only last until setChartBeanList replaces them.
     */
    public void init() {
        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        srcRect = new Rect(0, 0, bitWidth, bitHeight);
        desRect = new Rect(0, 0, bitWidth, bitHeight);
        borderWidth = dipToPx(25);
        borderWidth2 = dipToPx(2);
        dp_5 = dipToPx(5);
        dp_15 = dipToPx(20);
        dp_2 = dipToPx(2);
        sp_12 = dipToPx(11);

        radiuWidth = dipToPx(90);
        chartBeanList = new ArrayList<>();
        mColorArray = new int[]{
                Color.parseColor("#5285EB"),
                Color.parseColor("#43DB9D"),
                Color.parseColor("#FFCC34"),
        };
        mColorPosition = new float[]{
                0.3f,
                0.5f,
                0.7f,
        };

        greyRoundPaint = new Paint();

        greyRoundPaint.setColor(Color.parseColor("#EBEBEB"));// 圆环的颜色
        greyRoundPaint.setStyle(Paint.Style.STROKE);
        greyRoundPaint.setAntiAlias(true);
        greyRoundPaint.setStrokeWidth(borderWidth);// 设置圆环的宽度

        paintCurrent = new Paint();
        paintCurrent.setStrokeJoin(Paint.Join.ROUND);
        paintCurrent.setStrokeCap(Paint.Cap.ROUND);
        paintCurrent.setStyle(Paint.Style.STROKE);
        paintCurrent.setAntiAlias(true);
        paintCurrent.setStrokeWidth(borderWidth);// 设置圆环的宽度
        paintCurrent.setColor(getResources().getColor(R.color.yundong_blue1));// 圆环颜色
        paintCurrent.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));//设置效果

        paintCurrent2 = new Paint();
        paintCurrent2.setStrokeJoin(Paint.Join.ROUND);
        paintCurrent2.setStrokeCap(Paint.Cap.ROUND);
        paintCurrent2.setStyle(Paint.Style.STROKE);
        paintCurrent2.setAntiAlias(true);
        paintCurrent2.setStrokeWidth(borderWidth2);// 设置圆环的宽度

        roundRectPaint = new Paint();
        roundRectPaint.setColor(Color.parseColor("#F0F3F6"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        vTextPaint = new Paint();
        vTextPaint.setTextSize(sp_12);
        vTextPaint.setAntiAlias(true);
        vTextPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is centred on the view centre, so a new size makes it stale.
        shader = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The list starts empty, so nothing is drawn until setChartBeanList supplies bands.
        if (chartBeanList != null && chartBeanList.size() > 0) {
            int size = chartBeanList.size();
            float k = max_score - min_score;
            float centerX = getWidth() / 2;
            float centerY = getHeight() / 2;
            RectF oval = new RectF(centerX - radiuWidth, centerY - radiuWidth, centerX + radiuWidth, centerY + radiuWidth);
            float _S_A = startAngle;

            for (int i = 0; i < size; i++) {
                HeartAssessmentChartBean heartAssessmentChartBean = chartBeanList.get(i);
                float _S_E_Diff = heartAssessmentChartBean.end - heartAssessmentChartBean.start;
                // Band sweep in degrees. With bands 0–60, 60–80 and 80–100, the sweeps are 162°,
                // 54° and 54°, so the bands end at 297°, 351° and 405°.
                float s2 = angleLength * _S_E_Diff / k;
                // The last-band test comes first, so a single-band list takes this branch, not the
                // first-band one.
                if (i == size - 1) {
                    // 最后一段分两半画，只有末端是圆头
                    drawArcProgress(canvas, oval, heartAssessmentChartBean.color, _S_A, s2 / 2, false);
                    // The second half has round caps at both ends, but its start cap lands on the
                    // same-coloured first half. A single round-capped arc would instead bulge back
                    // over the previous band.
                    drawArcProgress(canvas, oval, heartAssessmentChartBean.color, _S_A + s2 / 2, s2 / 2, true);
                } else if (i == 0) {
                    // The round cap rounds the gauge's start. Its end cap is drawn before the next
                    // band, which then paints over most of it.
                    drawArcProgress(canvas, oval, heartAssessmentChartBean.color, _S_A, s2, true);
                } else {
                    // Butt caps plus 1° extra sweep make each middle band overlap the next band's
                    // start, so no gap shows at the seam.
                    drawArcProgress(canvas, oval, heartAssessmentChartBean.color, _S_A, s2 + 1, false);
                }
                // The next band starts at this band's nominal end, without the 1° overlap.
                _S_A = _S_A + s2;
            }
            // Half the 25 dp stroke plus 5 dp, which puts the gradient arc 5 dp inside the band
            // ring's inner edge.
            float ringInset = borderWidth / 2 + dp_5;
            RectF innerOval = new RectF(centerX - radiuWidth + ringInset,
                    centerY - radiuWidth + ringInset,
                    centerX + radiuWidth - ringInset,
                    centerY + radiuWidth - ringInset);
            // Ticks are drawn before the gradient arc, so the arc paints over their outer end.
            drawKedu(canvas, centerX, centerY, ringInset);
            drawArcProgress2(canvas, innerOval, centerX, centerY);
        }
    }

    /**
     * Draws size + 1 ticks: one at each band start, plus one at the last band's end. The angle
     * steps by the same band sweeps as onDraw, so ticks fall on band edges. Each tick runs 5 dp
     * inward from radius d, which equals the gradient arc's radius.
     */
    private void drawKedu(Canvas canvas, float centerX, float centerY, float ringInset) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#CEE6FD"));
        paint.setStrokeWidth(dp_2);
        paint.setAntiAlias(true);

        float d = radiuWidth - ringInset;
        float _d_5 = dp_5;
        float _t_15 = dp_15;
        int size = chartBeanList.size();
        float _S_A = startAngle;
        for (int i = 0; i < size + 1; i++) {
            HeartAssessmentChartBean bean;
            if (i == 0) {
                bean = chartBeanList.get(i);
                paint.setColor(mColorArray[0]);
            } else if (i > size - 1) {
                bean = chartBeanList.get(size - 1);
                paint.setColor(mColorArray[size - 1]);
            } else {
                bean = chartBeanList.get(i);
                // A tick between two bands takes the halfway blend of their colours.
                int centerStartColor = ColorUtils.blendARGB(
                        mColorArray[i - 1],
                        mColorArray[i],
                        0.5f);
                paint.setColor(centerStartColor);
            }
            float _S_C = angleLength * (bean.end - bean.start) / (max_score - min_score);

            // Angles follow drawArc: degrees clockwise from the positive x axis with y growing
            // downward, so cos and sin give screen points directly.
            double rad = _S_A * Math.PI / 180;
            PointF pointF = new PointF((float) (centerX + d * Math.cos(rad)), (float) (centerY + d * Math.sin(rad)));
            PointF pointF2 = new PointF((float) (centerX + (d - _d_5) * Math.cos(rad)), (float) (centerY + (d - _d_5) * Math.sin(rad)));
            float labelX = (float) (centerX + (d - _t_15) * Math.cos(rad));
            float labelY = (float) (centerY + (d - _t_15) * Math.sin(rad));
            canvas.drawLine(pointF.x, pointF.y, pointF2.x, pointF2.y, paint);
            //在对应点写刻度文字
            float textWidth = vTextPaint.measureText(String.valueOf((int) bean.start));
            // 获取字体高度
            Paint.FontMetrics fm = vTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // These factors shift middle labels by the tick's direction. At 270° (top), x = −0.5
            // and y = 0, which centres the text horizontally with its baseline on the label point.
            // At 0°, x = 0 and y = 0.5, so the text starts at the point and drops half its height.
            double x = (Math.cos(rad) - 1.0d) / 2d;
            double y = (Math.sin(rad) + 1.0d) / 2d;
            float ____x = (float) (textWidth * x);
            float ____y = (float) (textHeight * y);
            if (i == 0) {
                vTextPaint.setTextAlign(Paint.Align.LEFT);
                // The first label sits 5 dp right of the start tick and one text height below it.
                canvas.drawText(String.valueOf((int) bean.start), pointF.x + _d_5, pointF.y + textHeight, vTextPaint);
            } else if (i > size - 1) {
                vTextPaint.setTextAlign(Paint.Align.RIGHT);
                // Right alignment makes the end label finish 5 dp left of the last tick.
                canvas.drawText(String.valueOf((int) bean.end), pointF.x - _d_5, pointF.y + textHeight, vTextPaint);
            } else {
                vTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf((int) bean.start), labelX + ____x, labelY + ____y, vTextPaint);
            }
            _S_A += _S_C;
        }
    }


    /**
     * 画圆弧
     *
     * @param canvas 画布
     */
    private void drawArcProgress(Canvas canvas, RectF roundRect, int color, float startAngle, float sweepAngle, boolean isStart) {
        // 画出圆弧
        greyRoundPaint.setColor(color);
        // Round caps go on the first band and the last band's outer half. Butt caps elsewhere make
        // neighbouring bands meet with flat edges.
        if (isStart) {
            greyRoundPaint.setStrokeJoin(Paint.Join.ROUND);
            greyRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            greyRoundPaint.setStrokeJoin(Paint.Join.MITER);
            greyRoundPaint.setStrokeCap(Paint.Cap.BUTT);
        }
        canvas.drawArc(roundRect, startAngle, sweepAngle, false, greyRoundPaint);
    }

    /**
     * Draws the gradient arc 2.5° past the gauge at each end: from 132.5°, sweeping 275°.
     */
    private void drawArcProgress2(Canvas canvas, RectF roundRect, float centerX, float centerY) {
        // The gradient is built from the current centre, colours and positions, and rebuilt after
        // the band list or the view size changes.
        if (shader == null) {
            // A single-band list leaves one colour, and SweepGradient needs at least two. Two
            // fixed colours and positions are substituted; they also replace mColorArray, which
            // drawKedu reads.
            if (mColorArray.length < 2) {
                mColorArray = new int[2];
                mColorArray[0] = Color.parseColor("#3EA7E5");
                mColorArray[1] = Color.parseColor("#ff6900");
                mColorPosition = new float[]{
                        0.3f,
                        0.7f,
                };
            }
            SweepGradient shader = new SweepGradient(centerX, centerY, mColorArray, mColorPosition);
            Matrix matrix = new Matrix();
            // Rotating by 90° moves gradient position 0 from 3 o'clock to 6 o'clock, the middle of
            // the gauge's gap. Position p then sits at 90° + 360p, so the 135°–405° span covers
            // 0.125–0.875, and setChartBeanList's 0.2–0.8 positions all fall on the arc; 0.2 lands
            // at 162°.
            matrix.setRotate(90, centerX, centerY);
            shader.setLocalMatrix(matrix);
            this.shader = shader;
            paintCurrent2.setShader(shader);
        }
        canvas.drawArc(roundRect, startAngle - 2.5f, angleLength + 5, false, paintCurrent2);
    }

    /**
     * dip转化为px
     */
    private int dipToPx(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25, truncated
        // to 69 px.
        return (int) (value * scale + (value >= 0 ? 0.5f : -0.5f));
    }


    /**
     * A null or empty list changes nothing. The range comes from the first and last bands, and
     * angles are summed in list order, so bands should be ascending and contiguous.
     */
    public void setChartBeanList(List<HeartAssessmentChartBean> chartBeanList, float value, ImageView iv_zhizhen) {
        if (chartBeanList != null && chartBeanList.size() > 0) {
            this.chartBeanList = chartBeanList;
            int size = chartBeanList.size();
            max_score = chartBeanList.get(size - 1).end;
            min_score = chartBeanList.get(0).start;

            //间隔
            float colorStep = 0.6f / (size - 1);
            mColorArray = new int[size];
            mColorPosition = new float[size];
            for (int i = 0; i < size; i++) {
                HeartAssessmentChartBean heartAssessmentChartBean = chartBeanList.get(i);
                float sv_r_end = heartAssessmentChartBean.end;
                float sv_r_start = heartAssessmentChartBean.start;
                mColorArray[i] = heartAssessmentChartBean.color;
                // Positions are spread evenly from 0.2 to 0.8; four bands give a step of 0.2 and
                // positions 0.2, 0.4, 0.6 and 0.8.
                mColorPosition[i] = ((i) * colorStep) + 0.2f;
            }
            // Clamping keeps the needle within the 0°–270° sweep.
            if (value > max_score) {
                value = max_score;
            }
            if (value < min_score) {
                value = min_score;
            }
            // New colours need a new gradient on the next draw.
            shader = null;
            invalidate();

            // For example, range 0–100 and value 75 give 202.5°.
            float pointerAngle = (angleLength * (value - min_score)) / (max_score - min_score);
            // Each call starts a new 1 s linear animation from 0, so the needle sweeps up from the
            // gauge start rather than from its last position.
            ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0, pointerAngle);
            valueAnimator2.setDuration(1000);
            valueAnimator2.setInterpolator(new LinearInterpolator());
            valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentAngleLength = (float) animation.getAnimatedValue();
                    // The −135 offset starts the needle at −135°; in the 202.5° example it ends at
                    // 67.5°.
                    iv_zhizhen.setRotation(currentAngleLength + (-135));
                }
            });
            valueAnimator2.start();
        }
    }

    /**
     * 设置当前进度
     *
     * @param max          总数
     * @param currentCount 当前数量
     */
    public void setCurrentCount(int max, int currentCount) {

        // Parses the previously stored count, so stepNumber must hold an integer string; it starts
        // as "0".
        int oldcurrent = Integer.valueOf(stepNumber);//存储当前的值
        stepNumber = String.valueOf(currentCount);//设置当前值
        totleStepNumber = String.valueOf(max);
        // Both counts are clamped to max before becoming angles, while stepNumber keeps the
        // unclamped value. For example, max 10000 and count 7500 give 202.5°.
        if (currentCount > max) {
            currentCount = max;
        }
        if (oldcurrent > max) {
            oldcurrent = max;
        }
        setAnimation(Integer.valueOf(oldcurrent) / (float) max * angleLength, currentCount / (float) max * angleLength,
                animationLength);

        setTextSize(currentCount);
    }

    /**
     * 开启动画
     *
     * @param last        上一个进度
     * @param current     当前角度
     * @param animationLength 动画长度
     */
    private void setAnimation(float last, float current, int animationLength) {
        // Animates currentAngleLength from last to current over animationLength ms, invalidating
        // on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(last, current);
        valueAnimator.setDuration(animationLength);
        valueAnimator.setTarget(currentAngleLength);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngleLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }


    /**
     * 设置文字的大小
     *
     * @param text 当前数值
     */
    public void setTextSize(int text) {
        // Sets numberTextSize to a fixed 24 dp in px.
        numberTextSize = dipToPx(24);
    }
}

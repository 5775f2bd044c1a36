/*
 * Draws a step-count gauge: a grey 240° track, a gradient progress arc over it, and centred text
 * showing the count, a caption and an underlined goal. setCurrentCount keeps the count and goal as
 * strings, turns the previous and new counts into sweep angles relative to the goal, and hands
 * them to setAnimation. Its ValueAnimator writes currentAngleLength and invalidates on every
 * frame, so onDraw repaints with the new sweep. Layout comes from the view size at draw time, with
 * fixed dp offsets converted by dipToPx. A release over the goal text calls the registered
 * ClickStepPlanListener.
 */
package com.lorlaro.sport.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.R;

public class StepArcView extends View {

    /**
     * Notified when a finger lifts over the goal text; it may stay null, in which case taps are
     * ignored.
     */
    ClickStepPlanListener clickStepPlanListener;

    private Paint roundRectPaint;
    private Paint paintCurrent;
    private Paint paintCurrent2;
    private Paint greyRoundPaint;
    private LinearGradient linearGradient;
    private SweepGradient shader;
    private Paint vTextPaint;
    private int[] mColorArray;
    /**
     * Stroke width shared by the grey track and both progress paints; onDraw also insets the oval
     * by this much.
     */
    private float borderWidth = dipToPx(17);
    private float numberTextSize = 0;
    /**
     * Held as strings because they are drawn as they are; setCurrentCount parses stepNumber back
     * to find where the next animation starts, so it must stay a plain integer.
     */
    private String stepNumber = "0";
    private String totleStepNumber = "0";
    /**
     * Angles are in degrees clockwise from the 3 o'clock position: the gauge runs from 150°
     * through 390°, leaving a 120° gap at the bottom centred on 90°.
     */
    private float startAngle = 150;
    private float angleLength = 240;
    /**
     * Sweep of the progress arc, kept between 0 and angleLength; only the animator built in
     * setAnimation changes it.
     */
    private float currentAngleLength = 0;
    private int animationLength = 3000;
    private ValueAnimator valueAnimator;
    private Paint blueTextPaint;
    private Paint blueTextPaint2;
    float centerX;

    public StepArcView(Context context) {
        super(context);
        init();
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        mColorArray = new int[]{getResources().getColor(R.color.yundong_blue2), getResources().getColor(R.color.yundong_blue1)};
        //圆
        greyRoundPaint = new Paint();
        greyRoundPaint.setColor(Color.parseColor("#EBEBEB"));
        greyRoundPaint.setStrokeJoin(Paint.Join.ROUND); // set the join to round you want
        greyRoundPaint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
        greyRoundPaint.setStyle(Paint.Style.STROKE); // set the style to stroke
        greyRoundPaint.setAntiAlias(true);
        greyRoundPaint.setStrokeWidth(borderWidth);

        paintCurrent = new Paint();

        paintCurrent.setStrokeJoin(Paint.Join.ROUND); // set the join to round you want
        paintCurrent.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
        paintCurrent.setStyle(Paint.Style.STROKE); // set the style to stroke
        paintCurrent.setAntiAlias(true);
        paintCurrent.setStrokeWidth(borderWidth);
        paintCurrent.setColor(getResources().getColor(R.color.yundong_blue1));
        paintCurrent.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));
        paintCurrent2 = new Paint();


        paintCurrent2.setStrokeJoin(Paint.Join.ROUND); // set the join to round you want
        paintCurrent2.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
        paintCurrent2.setStyle(Paint.Style.STROKE); // set the style to stroke
        paintCurrent2.setAntiAlias(true);
        paintCurrent2.setStrokeWidth(borderWidth);
        roundRectPaint = new Paint();
        roundRectPaint.setColor(Color.parseColor("#F0F3F6"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        vTextPaint = new Paint();
        vTextPaint.setTextAlign(Paint.Align.CENTER);
        vTextPaint.setAntiAlias(true);
        vTextPaint.setColor(Color.parseColor("#333333"));

        blueTextPaint2 = new Paint();
        blueTextPaint2.setTextAlign(Paint.Align.RIGHT);
        blueTextPaint2.setAntiAlias(true);
        blueTextPaint2.setColor(Color.parseColor("#333333"));

        blueTextPaint = new Paint();
        blueTextPaint.setTextAlign(Paint.Align.LEFT);
        blueTextPaint.setAntiAlias(true);
        blueTextPaint.setColor(Color.parseColor("#408CFF"));
        // setFlags replaces every flag, so anti-aliasing is set again alongside the underline.
        blueTextPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division, then widened; the oval uses the width for both axes, so it is a circle
        // inset by borderWidth and sized from the width alone, which fits a square view.
        centerX = getWidth() / 2;
        final RectF oval = new RectF();
        oval.left = (borderWidth);
        oval.top = (borderWidth);
        oval.right = centerX * 2 - borderWidth;
        oval.bottom = centerX * 2 - borderWidth;
        // The grey track is painted first so that the progress arc and the text land on top of it.
        drawArcYellow(canvas, oval);
        drawArcRed2(canvas, oval);
        drawTextNumberBG(canvas, centerX);
        drawTextNumber(canvas, centerX);
        drawTextStepString(canvas, centerX);
        drawTextStepString2(canvas, centerX, totleStepNumber);

    }

    /**
     * 步数背后的圆角矩形
     *
     * @param canvas
     * @param center
     */
    private void drawTextNumberBG(Canvas canvas, float center) {
        // Spans 50 dp either side of the centre and 18 dp above and below it; the 25 dp corner
        // radii exceed half the 36 dp height, so the ends are fully round.
        RectF rect = new RectF(getMeasuredWidth() / 2 - dipToPx(50), getMeasuredHeight() / 2 - dipToPx(18), getMeasuredWidth() / 2 + dipToPx(50), getMeasuredHeight() / 2 + dipToPx(18));
        canvas.drawRoundRect(rect, dipToPx(25), dipToPx(25), roundRectPaint);
    }

    /**
     * 灰色背景圆弧
     *
     * @param canvas
     * @param oval
     */
    private void drawArcYellow(Canvas canvas, RectF oval) {
        canvas.drawArc(oval, startAngle, angleLength, false, greyRoundPaint);
    }

    /**
     * 当前进度圆弧
     *
     * @param canvas
     * @param oval
     */
    private void drawArcRed(Canvas canvas, RectF oval) {
        // BlurMaskFilter is not applied under hardware acceleration, so the view switches to a
        // software layer before drawing the blurred stroke.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvas.drawArc(oval, startAngle, currentAngleLength, false, paintCurrent);

    }

    private void drawArcRed2(Canvas canvas, RectF oval) {
        // The gradient is built once, on the first draw, and is centred at half the measured
        // height.
        if (shader == null) {
            shader = new SweepGradient(getMeasuredHeight()/2, getMeasuredHeight()/2, getResources().getColor(R.color.yundong_blue2), getResources().getColor(R.color.yundong_blue1));
            Matrix matrix = new Matrix();
            // Rotating by 90° moves the gradient's start from 3 o'clock to 6 o'clock, inside the
            // gauge's gap, so the colour seam does not fall on the visible arc.
            matrix.setRotate(90, getMeasuredHeight()/2, getMeasuredHeight()/2);
            shader.setLocalMatrix(matrix);
            paintCurrent2.setShader(shader);
        }
        // With a zero sweep nothing is drawn, leaving only the grey track.
        if(currentAngleLength > 0){
            canvas.drawArc(oval, startAngle, currentAngleLength, false, paintCurrent2);
        }
    }

    /**
     * 中间显示的步数.
     *
     * @param canvas
     */
    private void drawTextNumber(Canvas canvas, float center) {
        String text = stepNumber;
        vTextPaint.setTextSize(numberTextSize);
        vTextPaint.setColor(getResources().getColor(R.color.yundong_blue1));
        Rect rect = new Rect();
        vTextPaint.getTextBounds(text, 0, text.length(), rect);
        // Setting the baseline half the text's bound height below the middle centres the digits
        // vertically; numberTextSize stays 0 until setCurrentCount calls setTextSize.
        canvas.drawText(text, center, getHeight() / 2 + rect.height() / 2, vTextPaint);
    }

    /**
     * 中间显示的字.
     *
     * @param canvas
     */
    private void drawTextStepString(Canvas canvas, float center) {
        String text = "今日步数";
        vTextPaint.setTextSize(dipToPx(15));
        vTextPaint.setColor(getResources().getColor(R.color.gj_black_text));
        Rect rect = new Rect();
        vTextPaint.getTextBounds(text, 0, text.length(), rect);
        // The caption's baseline sits 27 dp above the vertical centre, above the number's
        // background.
        canvas.drawText(text, center, getMeasuredHeight() / 2 - dipToPx(27), vTextPaint);
    }

    /**
     * 中间显示的字.
     *
     * @param canvas
     */
    private void drawTextStepString2(Canvas canvas, float center, String txt) {
        String str = "目标：";
        blueTextPaint.setTextSize(dipToPx(14));
        blueTextPaint2.setTextSize(dipToPx(14));
        blueTextPaint2.setColor(getResources().getColor(R.color.gj_black_text));
        Rect rect = new Rect();
        blueTextPaint2.getTextBounds(str, 0, str.length(), rect);
        // Both strings share one baseline at the centre x: the prefix is right-aligned so it ends
        // there, and the goal number, left-aligned and underlined, starts there, the area
        // onTouchEvent treats as tappable.
        canvas.drawText(str, center, getMeasuredHeight() / 2 + dipToPx(27) + rect.height(), blueTextPaint2);
        canvas.drawText(txt, center, getMeasuredHeight() / 2 + dipToPx(27) + rect.height(), blueTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getY();
            // Accepts only a release to the right of the centre line and between 27 and 50 dp
            // below the vertical centre, roughly where the underlined goal number is drawn.
            if (event.getX() > centerX && x > getMeasuredHeight() / 2 + dipToPx(27) && x < getMeasuredHeight() / 2 + dipToPx(50)) {
                if (clickStepPlanListener != null) {
                    clickStepPlanListener.clickStepPlan();
                }
            }
        }
        // Consuming every event is what lets the view receive the ACTION_UP of a gesture at all.
        return true;
    }

    public void setClickStepPlanListener(ClickStepPlanListener clickStepPlanListener) {
        this.clickStepPlanListener = clickStepPlanListener;
    }

    public interface ClickStepPlanListener {
        public void clickStepPlan();
    }


    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        // Measures the current step string with a fresh paint, so the text size used for drawing
        // plays no part.
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), bounds);
        return bounds.height();
    }

    public int getFontWidth(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), bounds);
        return bounds.width();
    }

    /**
     * Rounds half away from zero: with density 1.5, 17 dp is 25.5 px, which becomes 26.
     */
    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        float px = dip * density;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5F);
    }

    /**
     * 设置步数 ,记得把得到的计步值传进来.
     *
     * @param stepNumber
     */
    public void setCurrentCount(int totalCount, int stepNumber) {
        // Parses the previously stored count; the first call starts from "0".
        int oldvalue = Integer.valueOf(this.stepNumber);
        this.stepNumber = String.valueOf(stepNumber);
        totleStepNumber = String.valueOf(totalCount);

        // Clamping affects only the arc; the stored text keeps the real count.
        if (stepNumber > totalCount) {
            stepNumber = totalCount;
        }
        if (oldvalue > totalCount) {
            oldvalue = totalCount;
        }
        if (totalCount == 0) {
            setAnimation(0, 0, animationLength);
        } else {
            // Sweeps are proportional to the goal: an old count of 0, a goal of 8000 and 2000
            // steps animate from 0° to 2000 / 8000 × 240 = 60° over 3000 ms, and counts above the
            // goal stop at 240°. A zero goal skips the division and animates from 0 to 0.
            setAnimation(((float) oldvalue) / (float) totalCount * angleLength, ((float) stepNumber) / (float) totalCount * angleLength, animationLength);
        }
        setTextSize(stepNumber);
    }

    /**
     * 为进度设置动画
     *
     * @param last    之前的总数
     * @param current 当前的总数
     * @param length
     */
    private void setAnimation(float last, float current, int length) {

        // Cancelling first stops two animators from writing currentAngleLength at once; the new
        // one restarts from last, not from the sweep currently on screen.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(last, current);
        valueAnimator.setDuration(length);
        valueAnimator.setTarget(currentAngleLength);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Each frame stores the new sweep and invalidates, so onDraw repaints the arc.
                currentAngleLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void setTextSize(int length) {
        // Replaces the argument with its digit count, so 12345 becomes 5.
        length = String.valueOf(length).length();

        if (length > 3) {
            numberTextSize = dipToPx(24);
        } else {
            numberTextSize = dipToPx(24);
        }
    }
}

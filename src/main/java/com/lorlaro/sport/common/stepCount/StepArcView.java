/*
 * Draws today's step count over a gauge arc: a fixed background track, a white progress arc whose
 * sweep is animated, the count in the centre with an icon and label, and a small circle at the
 * arc's end showing the target. setCurrentCount is the entry point. It stores both numbers as
 * strings, maps them to sweep angles and starts a ValueAnimator. Each animator update sets
 * currentAngleLength and invalidates, so onDraw repaints every frame. onDraw also records the
 * centre that onTouchEvent uses to report taps in a band right of centre and below the middle.
 */
package com.lorlaro.sport.common.stepCount;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 自定义步数计数器
 * 
 */

public class StepArcView extends View {



    /**
     * 带下划线的蓝色文字画笔
     */
    private Paint blueTextPaint;

    /**
     * Bold, centred paint for the step number; its size and colour are set on each draw.
     */
    private Paint vTextPaint;
    /**
     * Small blue centred text for the target number inside the end circle.
     */
    private Paint totleTextPaint;

    /**
     * Left-aligned 15 dp paint for the label beside the icon.
     */
    private Paint whiteTextPaint;

    /**
     * Stroke paint for the full background track; its round caps give the arc rounded ends.
     */
    private Paint greyRoundPaint;
    /**
     * White stroke for the progress arc. It has the same width and caps as the track, so it covers
     * the track exactly where it is drawn.
     */
    private Paint paintCurrent2;
    /**
     * Fill for the end circle; onDraw recolours it on every frame.
     */
    private Paint circlePaint;

    private Paint roundRectPaint;
    /**
     * Radius in pixels of the circle that holds the target number.
     */
    protected float dp_13;
    /**
     * 圆弧宽度
     */
    private float borderWidth = dipToPx(17);
    /**
     * 里面字体的大小
     */
    private float numberTextSize = 0;
    /**
     * 当前步数
     */
    private String stepNumber = "0";

    /**
     * Target count as text; it is drawn inside the end circle and compared with stepNumber.
     */
    private String totleStepNumber = "0";
    /**
     * 梯度渐变
     */
    private SweepGradient shader;
    /**
     * 渐变
     */
    private LinearGradient linearGradient;
    /**
     * 起始角度
     */
    private float startAngle = 170;
    /**
     * 圆弧的范围大小
     */
    private float angleLength = -160;

    /**
     * Animated sweep of the progress arc, running from 0 to angleLength. It is negative like
     * angleLength, so progress grows counterclockwise from 170° toward 10°, across the top of the
     * view.
     */
    private float currentAngleLength = 0;

    /**
     * Every animation lasts 3000 ms, however far the arc moves.
     */
    private int animationLength = 3000;

    /**
     * Kept so that a new count can cancel the animation still running.
     */
    private ValueAnimator progressAnimator;

    public StepArcView(Context context) {
        super(context);
        init();
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Icon drawn left of the today label.
     */
    private Bitmap bitmap;


    /**
     * Set in onDraw and read by onTouchEvent; both stay 0 until the first draw.
     */
    float centerX, centerY;


    /**
     * Called by every constructor. It decodes the icon and builds all paints once, so onDraw only
     * changes colours and sizes.
     */
    public void init() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_today_step_num);
        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#ffffff"));
        rect_paint.setStyle(Paint.Style.FILL);
        // Cuts a 14×16 dp region, converted to pixels, from the decoded bitmap; desRect gets the
        // same size and is repositioned on each draw.
        srcRect = new Rect(0, 0, dipToPx(14), dipToPx(16));
        desRect = new Rect(0, 0, dipToPx(14), dipToPx(16));

        dp_13 = dipToPx(13);

        greyRoundPaint = new Paint();
        greyRoundPaint.setColor(Color.parseColor("#FF8DC9FF"));
        greyRoundPaint.setStrokeJoin(Paint.Join.ROUND);
        greyRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        greyRoundPaint.setStyle(Paint.Style.STROKE);
        greyRoundPaint.setAntiAlias(true);
        greyRoundPaint.setStrokeWidth(borderWidth);

        paintCurrent2 = new Paint();
        paintCurrent2.setStrokeJoin(Paint.Join.ROUND);
        paintCurrent2.setStrokeCap(Paint.Cap.ROUND);
        paintCurrent2.setStyle(Paint.Style.STROKE);
        paintCurrent2.setAntiAlias(true);
        paintCurrent2.setStrokeWidth(borderWidth);

        paintCurrent2.setColor(Color.parseColor("#ffffff"));

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#F0F3F6"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#FF70BBFF"));
        circlePaint.setStyle(Paint.Style.FILL);

        vTextPaint = new Paint();
        vTextPaint.setTextAlign(Paint.Align.CENTER);
        vTextPaint.setAntiAlias(true);
        vTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        vTextPaint.setColor(Color.parseColor("#ffffff"));

        totleTextPaint = new Paint();
        totleTextPaint.setTextAlign(Paint.Align.CENTER);
        totleTextPaint.setAntiAlias(true);
        totleTextPaint.setColor(Color.parseColor("#FF1F95FF"));
        totleTextPaint.setTextSize(dipToPx(8));


        whiteTextPaint = new Paint();
        whiteTextPaint.setTextAlign(Paint.Align.LEFT);
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setColor(Color.parseColor("#FFFFFFFF"));
        whiteTextPaint.setTextSize(dipToPx(15));


        blueTextPaint = new Paint();
        blueTextPaint.setTextAlign(Paint.Align.LEFT);
        blueTextPaint.setAntiAlias(true);
        blueTextPaint.setColor(Color.parseColor("#408CFF"));

        blueTextPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division: a width of 301 px gives a centre of 150.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // 最外侧圆弧的半径
        float radius = centerX - borderWidth;
        // A square oval inset by borderWidth and sized from the width only. The stroke's centre
        // line therefore has radius centerX - borderWidth.
        RectF rectf = new RectF(0 + borderWidth, borderWidth, centerX * 2 - borderWidth, centerX * 2
                - borderWidth);


        // Drawing order sets stacking: first the track, then the progress arc, then the text.
        drawArcYellow(canvas, rectf);

        drawArcRed2(canvas, rectf);

        drawTextNumber(canvas, centerX);

        float x, y;
        // End point of the arc at 10°, which is startAngle + angleLength. Example: centre (200,
        // 200) and radius 160 give x ≈ 357.6 and y ≈ 227.8.
        x = (float) (centerX + radius * Math.cos(10 * Math.PI / 180));  //小圆点的 x坐标
        y = (float) (centerY + radius * Math.sin(10 * Math.PI / 180)); //小圆点的y坐标

        // White once the count reaches the target, light blue otherwise.
        if (StringUtils.parseInt(stepNumber) >= StringUtils.parseInt(totleStepNumber)) {
            circlePaint.setColor(Color.parseColor("#ffffff"));
        } else {
            circlePaint.setColor(Color.parseColor("#FF8DC9FF"));
        }

        // The circle is raised by 3 dp above the text baseline, so the target number sits roughly
        // inside it.
        canvas.drawCircle(x, y - dipToPx(3), dp_13, circlePaint);
        canvas.drawText(totleStepNumber, x, y, totleTextPaint);
    }

    private void drawTextNumberBG(Canvas canvas, float centerX) {
        canvas.drawRoundRect(new RectF(getMeasuredWidth() / 2 - dipToPx(50), getMeasuredHeight() / 2 - dipToPx(18), getMeasuredWidth() / 2 + dipToPx(50), getMeasuredHeight() / 2 + dipToPx(18)),
                dipToPx(25), dipToPx(25), roundRectPaint);
    }


    /**
     * Draws the full track over the whole angleLength, whatever the progress.
     */
    private void drawArcYellow(Canvas canvas, RectF rectF) {
        canvas.drawArc(rectF, startAngle, angleLength, false, greyRoundPaint);
    }


    /**
     * Draws progress over only the animated currentAngleLength.
     */
    private void drawArcRed2(Canvas canvas, RectF rectF) {
        //oval :指定圆弧的外轮廓矩形区域。
        //startAngle: 圆弧起始角度，单位为度。
        //sweepAngle: 圆弧扫过的角度，顺时针方向，单位为度。
        //useCenter: 如果为True时，在绘制圆弧时将圆心包括在内，通常用来绘制扇形。
        canvas.drawArc(rectF, startAngle, currentAngleLength, false, paintCurrent2);
    }


    /**
     * The count is drawn with getHeight()/2 as its baseline. The icon and label are placed at
     * fixed offsets from the top, with the label baseline at 50 dp.
     */
    private void drawTextNumber(Canvas canvas, float center) {
        vTextPaint.setTextSize(numberTextSize);
        vTextPaint.setColor(getResources().getColor(R.color.white));
        // 步数写在圆圈中间
        // 获取步数字体的区域
        // 最小矩形的宽高
        Rect vRect = new Rect();
        vTextPaint.getTextBounds(stepNumber, 0, stepNumber.length(), vRect);

        canvas.drawText(stepNumber, center, getHeight() / 2, vTextPaint);

        // The icon box spans 35 to 21 dp left of centre and 37 to 53 dp from the top, which is
        // 14×16 dp like srcRect. It ends 11 dp before the label, which starts at center - 10 dp.
        desRect.left = (int) center - dipToPx(35);
        desRect.right = (int) center - dipToPx(21);
        desRect.top = dipToPx(50) - dipToPx(13);
        desRect.bottom = dipToPx(50) + dipToPx(3);
        canvas.drawBitmap(bitmap, srcRect, desRect, rect_paint);

        canvas.drawText("今日步数", center - dipToPx(10), dipToPx(50), whiteTextPaint);

    }

    private Rect srcRect, desRect;
    Paint rect_paint;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the gesture delivered to this view, so ACTION_UP
        // arrives after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            float currentX = event.getX();
            float currentY = event.getY();

            // Tap band: right of the horizontal centre, and between 27 and 50 dp below the
            // vertical middle.
            if (currentX > centerX && currentY > getMeasuredHeight() / 2 + dipToPx(27) &&
                    currentY < getMeasuredHeight() / 2 + dipToPx(50)) {
                if (clickStepPlanListener != null) {
                    clickStepPlanListener.clickStepPlan();
                }
            }
        }
        return true;
    }


    ClickStepPlanListener clickStepPlanListener;

    public void setClickStepPlanListener(ClickStepPlanListener clickStepPlanListener) {
        this.clickStepPlanListener = clickStepPlanListener;
    }

    public interface ClickStepPlanListener {
        void clickStepPlan();
    }

    /**
     * Measures stepNumber's tight bounds with a default paint rather than vTextPaint, so the bold
     * typeface is not taken into account.
     */
    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect rect = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        return rect.height();
    }

    public int getFontWidth(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect rect = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        return rect.width();
    }

    /**
     * dip转化成px
     *
     * @param dip
     * @return
     */
    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. Example: 17 dp at density 2.75 is 46.75, which becomes 47.25
        // and then 47.
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Animates the arc from the previous count's angle to the new one. Counts above the target are
     * clamped for the angle only; the text keeps the real count. Example: target 10000, old count
     * 2000, new count 5000 gives a sweep from -32° to -80°.
     */
    public void setCurrentCount(int totalCount, int currentCount) {
        // stepNumber only ever holds "0" or String.valueOf of an int, so this parse succeeds.
        int oldCurrentTemp = Integer.valueOf(stepNumber);
        this.stepNumber = String.valueOf(currentCount);
        totleStepNumber = String.valueOf(totalCount);
        currentCount = currentCount > totalCount ? totalCount : currentCount;
        oldCurrentTemp = oldCurrentTemp > totalCount ? totalCount : oldCurrentTemp;

        // A zero target skips the division; the arc animates from 0 to 0 and stays empty.
        if (totalCount == 0) {
            setAnimation(0, 0, animationLength);
        } else {
            setAnimation(oldCurrentTemp / (float) totalCount * angleLength, currentCount / (float) totalCount
                    * angleLength, animationLength);
        }

        // The count argument is not used; the text size is always 45 dp.
        setTextSize(currentCount);
    }

    /**
     * Cancels any running animation first, so only one animator writes currentAngleLength at a
     * time.
     */
    private void setAnimation(float last, float current, int length) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(length);
        progressAnimator.setTarget(currentAngleLength);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the sweep and invalidates, so onDraw draws the new arc.
                currentAngleLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    public void setTextSize(int count) {
        numberTextSize = dipToPx(45);
    }

}

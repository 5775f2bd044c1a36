/*
 * A horizontal ruler for picking an integer value between minWeight and maxWeight, with the
 * current bodyWeight always under a fixed pointer at the view's center. Drags change bodyWeight
 * directly through the GestureDetector. Flings and finger release go through startSmoothAnim,
 * which animates the bodyWeight property via setBodyWeight and snaps the end value to a tick of
 * ONE_KG / scaleTableGNum units. Drag steps and animation frames are reported to
 * BodyWeightUpdateListener, and onDraw reports the color of the configured range holding the
 * value. Once setBmiDataBean has supplied ranges and a height, setCur_weight pulls bodyWeight back
 * to cur_weight when it leaves the window allowed for cur_weight's range status; this check also
 * reruns after each non-reset animation ends.
 */
package com.lorlaro.sport.common.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.beans.BMIDataBean;
import com.lorlaro.sport.utils.StringUtils;

/**
 * Extends View directly and handles all touch input itself.
 */
public class RulerIntRangeScaleTableView extends View {

    /**
     * Created from the view width in initForegroundPaint; its gradient shader is drawn over
     * everything at the end of onDraw to fade the ruler out at both edges.
     */
    private Paint mForegroundPaint;
    /**
     * 连续滚动的插值器，先快后慢
     */
    private LinearOutSlowInInterpolator mLinearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    /**
     * Current smooth-scroll animator on the bodyWeight property; startSmoothAnim replaces it on
     * every call. The first one runs from bodyWeight to itself and is never started, so
     * isRunning() is false until a real animation begins.
     */
    private ObjectAnimator mFlingAnim;

    /**
     * 最小体重
     */
    private int minWeight = 0;

    /**
     * Upper bound for bodyWeight, enforced by onScroll and startSmoothAnim; both bounds are
     * multiples of 50, so a clamped value already sits on a tick.
     */
    private int maxWeight = 20000;

    /**
     * Value under the center pointer, written by dragging, by the animator through setBodyWeight,
     * by setBmiDataBean and by the reset in setCur_weight.
     */
    private int bodyWeight = 6000;


    private GestureDetector mGesture;

    /**
     * Reference value for the range check in setCur_weight, kept so the check can rerun with the
     * same value when an animation ends.
     */
    int cur_weight;

    private int textSizeWeight = sp2pix(12);
    private int textSizeKg = sp2pix(12);

    private int lineWidthBase = dp2pix(1);
    private int lineWidthG = dp2pix(1);
    /**
     * lineHeightG is used for the labelled ticks every ONE_KG units, lineHeightg for all other
     * ticks.
     */
    private int lineHeightG = dp2pix(15);
    private int lineHeightg = dp2pix(8);

    private int lineWidthKg = dp2pix(1);
    /**
     * Height of the center pointer line, drawn upward from baseY.
     */
    private int lineHeightKg = dp2pix(20);

    /**
     * Units between labelled ticks; with scaleTableGNum = 10, one minor tick is 50 units wide and
     * scaleTableGWidth pixels long.
     */
    private static final int ONE_KG = 500;

    /**
     * 刻度尺表格每500g分为多少个g
     */
    private int scaleTableGNum = 10;

    /**
     * 一g刻度尺的宽度
     */
    private int scaleTableGWidth = dp2pix(15);

    private Paint mScaleLinePain;

    private Paint mScaleWeightTextPain;

    /**
     * 惯性滑动最大速度
     */
    private static final int MAX_FLING_SPEED = 50000;

    /**
     * 惯性滑动最大速度对应滑动多少g
     */
    private static final int MAX_FLING_WEIGHT = 1000;

    /**
     * 惯性滑动最大速度对应的动画执行时间
     */
    private static final int MAX_FLING_WEIGHT_DURATION = 1000;

    /**
     * 连续滚动回调
     */
    private FlingAnimUpdateListener mFlingAnimUpdateListener = new FlingAnimUpdateListener();
    /**
     * 最终选定的目标重量
     */
    int targetWeightTotle;
    /**
     * 重量变化监听
     */
    private BodyWeightUpdateListener mBodyWeightUpdateListener;

    /**
     * 由区间校验触发的回弹动画
     */
    private Animator mResetAnim;

    /**
     * Minimum horizontal travel in pixels between the down and up events before onFling treats the
     * gesture as a left or right fling.
     */
    private int verticalMinDistance = 20;
    /**
     * onFling requires |velocityX| to exceed this; with 0, any nonzero velocity passes.
     */
    private int minVelocity  = 0;

    /**
     * White paint with stroke lineWidthKg, used for the center pointer line.
     */
    private Paint mWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Light gray paint for the top and bottom border lines.
     */
    private Paint linePain;

    Paint rect_paint;
    /**
     * Reused for every range background: onDraw sets it to each range's color before drawing that
     * range.
     */
    private Paint greenPain;
    private Paint bluePain;
    private Paint yellowPain;
    Bitmap bitmap;

    int bitWidth, bitHeight;

    /**
     * srcRect covers the whole bitmap, and desRect keeps the same size while onDraw moves it each
     * frame, so the pointer image is drawn unscaled.
     */
    Rect srcRect, desRect;

    float start_w;
    float end_w;

    public RulerIntRangeScaleTableView(Context context) {
        this(context, null);
    }

    public RulerIntRangeScaleTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerIntRangeScaleTableView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        mWeightTextPain.setColor(Color.parseColor("#ffffff"));
        mWeightTextPain.setStrokeWidth(lineWidthKg);
        linePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePain.setColor(Color.parseColor("#E3E3E3"));
        linePain.setStrokeWidth(lineWidthBase);

        mScaleLinePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePain.setColor(Color.WHITE);

        mScaleWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleWeightTextPain.setColor(Color.parseColor("#ffffff"));
        mScaleWeightTextPain.setTextSize(sp2pix(12));
        mScaleWeightTextPain.setTextAlign(Paint.Align.CENTER);

        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#ffffff"));
        rect_paint.setStyle(Paint.Style.FILL);

        greenPain = new Paint();
        greenPain.setAntiAlias(true);
        greenPain.setColor(Color.parseColor("#FF74DEB3"));
        greenPain.setStyle(Paint.Style.FILL);

        bluePain = new Paint();
        bluePain.setAntiAlias(true);
        bluePain.setColor(Color.parseColor("#FF73A0FA"));
        bluePain.setStyle(Paint.Style.FILL);

        yellowPain = new Paint();
        yellowPain.setAntiAlias(true);
        yellowPain.setColor(Color.parseColor("#FFFF9D57"));
        yellowPain.setStyle(Paint.Style.FILL);

        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.jiantou_white_router);
        bitmap = bitmapDrawable.getBitmap();

        bitWidth = bitmap.getWidth();
        bitHeight = bitmap.getHeight();

        srcRect = new Rect(0, 0, bitWidth, bitHeight);
        desRect = new Rect(0, 0, bitWidth, bitHeight);

        // Placeholder animator, so onScroll and onTouchEvent can call cancel() and isRunning()
        // before any real animation exists.
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight", bodyWeight, bodyWeight);
        mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // 滑动过程中多次回调
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distance 每次滑动实际得到的
                Log.d("onFling", "onScroll  = " + distanceX);

                // A new drag stops any running smooth scroll, so the finger takes over the value
                // at once.
                if (mFlingAnim != null) {
                    mFlingAnim.cancel();
                }
                // distanceX is positive when the finger moves left, which raises the value; the
                // compound assignment truncates the float sum back to int. Example:
                // scaleTableGWidth 30 px and distanceX 4 add 4 * 3 = 12 units.
                bodyWeight += distanceX * (scaleTableGWidth / 10f) ;
                // Clamped only, not snapped to a tick; snapping happens on release in
                // onTouchEvent.
                if (bodyWeight >= maxWeight) {
                    bodyWeight = maxWeight;
                } else if (bodyWeight <= minWeight) {
                    bodyWeight = minWeight;
                }
                if (mBodyWeightUpdateListener != null) {
                    mBodyWeightUpdateListener.update(bodyWeight);
                }

                invalidate();

                // The return value has no effect on the event stream, because onTouchEvent ignores
                // the detector's result.
                return false;
            }

            // 全部抬起之后抬手瞬间回调一次
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.d("onFling", "e1:"+e1.getX()+"  e2:"+e2.getX()+"  velocityX  = " + velocityX);
                // Stays 0 when neither direction passes the distance and velocity tests, so no
                // fling animation starts.
                int tmpWeight = 0;
                // Direction comes from the down and up positions, because
                // getTargetWeightByVelocityX uses only the speed's magnitude. A left swipe raises
                // the value, matching the drag direction in onScroll.
                if (e1.getX() - e2.getX() > verticalMinDistance&& Math.abs(velocityX) > minVelocity) {// 当手指向左快速滑动
                    tmpWeight = bodyWeight + getTargetWeightByVelocityX(velocityX);
                } else if (e2.getX() - e1.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {// 当手指向右快速滑动
                    tmpWeight = bodyWeight - getTargetWeightByVelocityX(velocityX);
                }
                // A target of 0 or below starts nothing; on the same ACTION_UP, onTouchEvent then
                // finds no running animator and snaps the current value instead.
                if (tmpWeight > 0) {
                    Log.d("onFling", "target:" + tmpWeight);
                    targetWeightTotle = tmpWeight;
                    // Example: |velocityX| = 50000 interpolates to 1, so the target moves 1000
                    // units over 1000 ms before startSmoothAnim clamps and snaps it.
                    startSmoothAnim(targetWeightTotle, getDurationByVelocityX(velocityX));
                }
                return false;
            }
        });
        // With long press off, holding the finger still before dragging does not stop the detector
        // from reporting scrolls.
        mGesture.setIsLongpressEnabled(false);

        targetWeightTotle = 0;
        is_first = false;
        start_w = 5000f;
        end_w = 7000f;
    }

    /**
     * Getter paired with setBodyWeight for the ObjectAnimator property named bodyWeight.
     */
    public int getBodyWeight() {
        return bodyWeight;
    }

    /**
     * Finds the status of the range holding cur_weight and of the range holding bodyWeight, then
     * resets bodyWeight to cur_weight when it lies outside the window that status allows. Does
     * nothing without a config, or when cur_weight is in no range, since st then stays 0.
     */
    public void setCur_weight(int cur_weight) {
        this.cur_weight = cur_weight;

        if(bmiDataBean!=null && bmiDataBean.getBmi_conf()!=null) {
            float min = 0, max = 0;
            int st = 0;
            int n = 0;

            float ideal_min = 0, ideal_max = 0;
            int body_st = 0;
            // Bounds chain: only the first item's getMin is read, and each later range starts at
            // the previous max. A bound is the item's value times height squared times 100; for
            // example, 18.5 at height 1.7 gives 18.5 * 2.89 * 100 = 5346.5.
            for (BMIDataBean.BmiConfBean item : bmiDataBean.getBmi_conf()) {
                if (n == 0) {
                    min = (float) (item.getMin() * height * height * 100);
                }
                max = (float) (item.getMax() * height * height * 100);

                // The last range with status 1 sets the ideal window; ideal_min and ideal_max stay
                // 0 if no range has that status.
                if (StringUtils.parseInt(item.getStatus()) == 1) {
                    ideal_min = min;
                    ideal_max = max;
                }

                // 当前刻度所在区间的状态
                if(bodyWeight>=min && bodyWeight <= max){
                    body_st = StringUtils.parseInt(item.getStatus());
                }

                // 当前体重所在区间的状态
                if(cur_weight>=min && cur_weight <= max){
                    st = StringUtils.parseInt(item.getStatus());
                }

                n++;
                min = max;
            }

            // Status 1: bodyWeight is reset only when the range holding it does not also have
            // status 1.
            if(st == 1){
                if(body_st != 1){

                    // The value jumps to cur_weight at once, and the animation only carries it on
                    // to the nearest tick. Storing that animator as mResetAnim keeps its end from
                    // rerunning this check.
                    bodyWeight = cur_weight;

                    if (mBodyWeightUpdateListener != null) {
                        mBodyWeightUpdateListener.update(bodyWeight);
                    }

                    startSmoothAnim(bodyWeight, 1000);
                    mResetAnim = mFlingAnim;
                }
            }else if(st == 2 || st == 3){
                // Status 2 or 3: the allowed window is cur_weight up to ideal_max. For example,
                // cur_weight 6000 and ideal_max 6500 keep 6200 but reset 5950 or 6600.
                if(bodyWeight < cur_weight || bodyWeight > ideal_max){

                    bodyWeight = cur_weight;

                    if (mBodyWeightUpdateListener != null) {
                        mBodyWeightUpdateListener.update(bodyWeight);
                    }

                    startSmoothAnim(bodyWeight, 1000);
                    mResetAnim = mFlingAnim;
                }
            }else if(st == 4 || st == 5){
                // Status 4 or 5: the mirror case, where the allowed window is ideal_min up to
                // cur_weight.
                if(bodyWeight >cur_weight || bodyWeight < ideal_min){

                    bodyWeight = cur_weight;

                    if (mBodyWeightUpdateListener != null) {
                        mBodyWeightUpdateListener.update(bodyWeight);
                    }

                    startSmoothAnim(bodyWeight, 1000);
                    mResetAnim = mFlingAnim;
                }
            }
        }
    }

    /**
     * 手动设置身体重量，仅更新View属性
     *
     * @param bodyWeight 重量
     */
    public void setBodyWeight(int bodyWeight) {
        // Also the setter the ObjectAnimator calls on each frame of the bodyWeight property, so
        // renaming it or changing its parameter type stops the animations. It neither clamps nor
        // notifies the listener.
        this.bodyWeight = bodyWeight;
        invalidate();
    }

    /**
     * True from ACTION_DOWN until ACTION_UP or CANCEL; while it is set, each move decides again
     * whether the parent may intercept.
     */
    boolean is_first;
    float down_x, down_y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so on ACTION_UP any fling has already started its
        // animation before the release check below.
        mGesture.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            is_first = false;
            // Snaps to the nearest tick over 100 ms only when no fling animation is running; a
            // fling's target is already snapped by startSmoothAnim.
            if (mFlingAnim != null && !mFlingAnim.isRunning()) {
                targetWeightTotle = revisedTarget(bodyWeight);
                startSmoothAnim(targetWeightTotle, 100);
            }
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            if(is_first){
                float x = event.getX();  //当前的x轴
                float y = event.getY();
                float ja = Math.abs(y-down_y);
                float jb = Math.abs(x-down_x);
                // Compares total travel since ACTION_DOWN: mostly vertical movement lets the
                // parent intercept, mostly horizontal movement keeps the gesture in this view.
                if(ja > jb){       //竖直滑动时交给父控件处理
                    if (getParent() != null){
                        getParent().requestDisallowInterceptTouchEvent(false);  //false拦截
                    }
                }else{
                    if (getParent() != null){
                        getParent().requestDisallowInterceptTouchEvent(true); //true不拦截
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            is_first = true;
            down_x = event.getX();
            down_y = event.getY();
        }

        // Always consumes the event, so later moves and the release keep reaching this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws into an offscreen layer that is restored at the end, with the edge-fade rectangle
        // drawn last inside it.
        int layerId = canvas.saveLayer(null, null,
                Canvas.ALL_SAVE_FLAG);

        String body_weight = String.valueOf(bodyWeight / ONE_KG) + "." + String.valueOf(bodyWeight % ONE_KG);
        int width = canvas.getWidth();

        // Pointer x at the horizontal center; all ticks and ranges are placed relative to it.
        int drawContentWidth = width / 2;
        // Tick baseline at two thirds of the height; ticks rise from it and labels sit below it.
        int baseY = canvas.getHeight() * 2 / 3;

        int transGWidth = dp2pix(50);

        mWeightTextPain.setTextSize(textSizeWeight);
        mWeightTextPain.setTextAlign(Paint.Align.CENTER);

        mWeightTextPain.setTextSize(textSizeKg);

        mScaleLinePain.setStrokeWidth(lineWidthBase);

        // Distance from bodyWeight down to the tick at or below it, first in units and then in
        // pixels. Example: 6020 with 50-unit ticks of 30 px gives offset 20 and 20 / 50 * 30 = 12
        // px.
        int bodyWeightGOffset = bodyWeight % (ONE_KG / scaleTableGNum);

        /**
         * x轴偏移位置从屏幕中线到右边为绘画区域 从滚动的0位置为起始点进行加减
         */
        float bodyWeightGOffsetX = bodyWeightGOffset / ((float) (ONE_KG / scaleTableGNum)) * scaleTableGWidth;

        // Ranges are drawn first, so ticks, lines and the pointer appear on top of them.
        BMIDataBean bmiDataBean = this.bmiDataBean;
        if(bmiDataBean!=null && bmiDataBean.getBmi_conf()!=null) {
            float min = 0, max = 0;
            int n = 0;
            for (BMIDataBean.BmiConfBean item : bmiDataBean.getBmi_conf()) {
                if (n == 0) {
                    min = (float) (item.getMin() * height * height * 100);
                }
                max = (float) (item.getMax() * height * height * 100);

                // One paint serves all ranges, recolored before each draw.
                greenPain.setColor(item.getColor());

                // updateColor runs on every draw, so the listener may get the same color many
                // times.
                if(bodyWeight>=min && bodyWeight <= max){

                    if(mBodyWeightUpdateListener!=null){
                        mBodyWeightUpdateListener.updateColor(item.getColor());
                    }
                }

                drawRangeBg(canvas, width, drawContentWidth, min, max, greenPain);

                n++;
                min = max;
            }
        }

        float scaleTableX_L, scaleTableX_R, scaleTableW_L, scaleTableW_R;
        // On a tick, the center tick is drawn at the pointer and the loop starts one tick to each
        // side. Otherwise it starts at the ticks just below and above the value. Example: 6020
        // with 30 px ticks puts 6000 at center - 12 and 6050 at center + 18.
        if(bodyWeightGOffset == 0) {
            drawScaleTable(canvas, baseY, drawContentWidth, bodyWeight);
            scaleTableW_L = bodyWeight - (ONE_KG / scaleTableGNum);
            scaleTableW_R = bodyWeight + (ONE_KG / scaleTableGNum);
            scaleTableX_L = drawContentWidth - scaleTableGWidth;
            scaleTableX_R = drawContentWidth + scaleTableGWidth;

        }else {
            scaleTableW_L = bodyWeight - (bodyWeight % (float) (ONE_KG / scaleTableGNum));
            scaleTableW_R = bodyWeight + (ONE_KG / scaleTableGNum) - (bodyWeight % (float) (ONE_KG / scaleTableGNum));
            scaleTableX_L = drawContentWidth - bodyWeightGOffsetX;
            scaleTableX_R = scaleTableGWidth + drawContentWidth - bodyWeightGOffsetX;
        }
        // Draws ticks in mirrored pairs outward until the right one is two tick widths past the
        // edge. Because the pointer is at the center, the left side reaches the same distance past
        // x = 0. Ticks beyond minWeight or maxWeight are skipped, but the walk continues.
        while (scaleTableX_R < width + scaleTableGWidth * 2) {
            if(scaleTableW_L >= minWeight) {
                drawScaleTable(canvas, baseY, scaleTableX_L, scaleTableW_L);
            }
            if(scaleTableW_R <= maxWeight) {
                drawScaleTable(canvas, baseY, scaleTableX_R, scaleTableW_R);
            }
            scaleTableW_L -= ONE_KG / scaleTableGNum;
            scaleTableW_R += ONE_KG / scaleTableGNum;

            scaleTableX_L -= scaleTableGWidth;
            scaleTableX_R += scaleTableGWidth;
        }

        // Pointer image centered on the pointer x, 5 dp from the top, at the bitmap's own size.
        desRect.left = (int) (drawContentWidth - (bitWidth / 2f));
        desRect.right = desRect.left + bitWidth;
        desRect.top = dp2pix(5);
        desRect.bottom = desRect.top + bitHeight;
        //画图片，根据Bitmap对象的宽高
        canvas.drawBitmap(bitmap, srcRect, desRect, rect_paint);

        //上边刻度中线
        int startLineLength = lineWidthBase;
        // Top and bottom border lines, inset by lineWidthBase from the edges.
        canvas.drawLine(0, startLineLength, drawContentWidth * 2, startLineLength, linePain);
        //底部中线
        int endLineLength = canvas.getHeight() - lineWidthBase;
        canvas.drawLine(0, endLineLength, drawContentWidth * 2, endLineLength, linePain);
        //中间的刻度线
        canvas.drawLine(drawContentWidth, baseY, drawContentWidth, baseY - lineHeightKg, mWeightTextPain);

        // Fallback for a draw that happens before any paint exists.
        if (mForegroundPaint == null) {
            initForegroundPaint(width);
        }
        // Paints the edge fade over everything already drawn in the layer.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mForegroundPaint);

        canvas.restoreToCount(layerId);
    }

    /**
     * Maps a range to x positions relative to the pointer at scaleTableGWidth per 50 units, the
     * same scale as the ticks. Example: bodyWeight 6000, range 5000 to 7000 and 30 px ticks give
     * left = center - 600 and right = center + 600.
     */
    private void drawRangeBg(Canvas canvas, int width, int drawContentWidth,
                             float min, float max, Paint greenPain) {
        RectF rect_green = new RectF();
        rect_green.left = drawContentWidth - ((bodyWeight - min) * scaleTableGWidth) / 50f;
        rect_green.right = drawContentWidth - ((bodyWeight - max) * scaleTableGWidth) / 50f;
        rect_green.top = lineWidthBase;
        rect_green.bottom = canvas.getHeight() - lineWidthBase;

        if(rect_green.right == 0 && rect_green.left > 0){
            rect_green.right = width;
        }

        canvas.drawRect(rect_green, greenPain);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient depends on the width, so it is rebuilt on every size change.
        super.onSizeChanged(w, h, oldw, oldh);
        // 两边刻度渐变的遮罩层 所生成对象在onDraw中进行绘制
        initForegroundPaint(w);
    }

    BMIDataBean bmiDataBean;

    /**
     * Supplies the range config and height used by onDraw and setCur_weight, and sets bodyWeight
     * without clamping, snapping, notifying or running the range check.
     */
    public void setBmiDataBean(BMIDataBean bmiDataBean, double height, int bodyWeight, float start_w, float end_w) {
        this.bmiDataBean = bmiDataBean;
        this.height = height;
        this.start_w = start_w;
        this.end_w = end_w;
        this.bodyWeight = bodyWeight;
        invalidate();
    }

    /**
     * Squared into every range bound, so while it is 0 all bounds are 0.
     */
    double height;

    private void drawScaleTable(Canvas canvas, int baseY,
                                float scaleTableX, float scaleTableW) {

        // Float modulo, so only exact multiples of ONE_KG get the long tick and a label.
        if ((scaleTableW % ONE_KG) == 0) {
            mScaleLinePain.setStrokeWidth(lineWidthKg);
            canvas.drawLine(scaleTableX, baseY, scaleTableX, baseY - lineHeightG, mScaleLinePain);
            // The cast applies to scaleTableW before the multiply, so the label is the value
            // divided by 100 in integer math: 6000 gives 6000 * 5 / 500 = 60.
            canvas.drawText(String.valueOf((int) scaleTableW * 5 / ONE_KG), scaleTableX, baseY + lineHeightG, mScaleWeightTextPain);
        } else {
            mScaleLinePain.setStrokeWidth(lineWidthG);
            canvas.drawLine(scaleTableX, baseY, scaleTableX, baseY - lineHeightg, mScaleLinePain);
        }
    }

    /**
     * 执行平滑滚动
     */
    private void startSmoothAnim(int targetWeight, int duration) {
        // Clamp to the bounds, otherwise round to the nearest tick.
        if (targetWeight >= maxWeight) {
            targetWeight = maxWeight;
        } else if (targetWeight <= minWeight) {
            targetWeight = minWeight;
        } else {
            targetWeight = revisedTarget(targetWeight);
        }
        // Each call builds a new animator starting from the current bodyWeight; the old one is
        // cancelled first so it stops writing the property.
        if (mFlingAnim != null) {
            mFlingAnim.cancel();
            mFlingAnim = null;
        }
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight", new int[]{bodyWeight, targetWeight});
        // The same decelerating interpolator that shapes the fling distance and duration.
        mFlingAnim.setInterpolator(mLinearOutSlowInInterpolator);
        mFlingAnim.setDuration(duration);
        mFlingAnim.addUpdateListener(mFlingAnimUpdateListener);
        mFlingAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once a smooth scroll other than a range reset finishes, the range check runs
                // again against cur_weight, and setCur_weight may start another animation from
                // here. Calling cancel() on a started animator also delivers onAnimationEnd, so
                // cancelling leads here too.
                if (animator != mResetAnim) {
                    setCur_weight(cur_weight);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
        mFlingAnim.start();
    }

    /**
     * 得到最终矫正之后的目标目标重量  以500/scaleTableGNum为最小不可再分的单位
     */
    private int revisedTarget(int target) {
        // Rounds to the nearest multiple of 50, with ties going down: 6037 has tail 37, which is
        // above 25, so it becomes 6050, while 6025 becomes 6000.
        int flag = ONE_KG / scaleTableGNum;
        int tailNum = target % flag;
        if (tailNum != 0) {
            if (tailNum > flag / 2) {
                target += flag - tailNum;
            } else {
                target -= tailNum;
            }
        }
        return target;
    }

    /**
     * 根据速度确定滑动的距离 单位g
     */
    private int getTargetWeightByVelocityX(float velocityX) {
        // Speed is taken as a fraction of MAX_FLING_SPEED, shaped by the interpolator, scaled to
        // MAX_FLING_WEIGHT units and truncated. A fraction of 0 gives 0 and a fraction of 1 gives
        // 1000.
        return (int) (MAX_FLING_WEIGHT * (mLinearOutSlowInInterpolator.getInterpolation(Math.abs(velocityX / MAX_FLING_SPEED))));
    }

    /**
     * 根据速度确定滑动的时间 单位ms
     */
    private int getDurationByVelocityX(float velocityX) {
        // Same shaping as the distance but scaled to MAX_FLING_WEIGHT_DURATION ms, so faster
        // flings travel further and last longer.
        return (int) (MAX_FLING_WEIGHT_DURATION * (mLinearOutSlowInInterpolator.getInterpolation(Math.abs(velocityX / MAX_FLING_SPEED))));
    }

    /**
     * Converts with the system display metrics rather than the view's resources, truncating the
     * result to int.
     */
    private int dp2pix(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    private int sp2pix(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * 连续滚动回调函数，更新View
     */
    private class FlingAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        /**
         * Forwards every animated frame value to the listener; the property itself is written
         * separately through setBodyWeight.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (mBodyWeightUpdateListener != null) {
                mBodyWeightUpdateListener.update((Integer) valueAnimator.getAnimatedValue());
            }
        }
    }

    public BodyWeightUpdateListener getBodyWeightUpdateListener() {
        return mBodyWeightUpdateListener;
    }

    public void setBodyWeightUpdateListener(BodyWeightUpdateListener bodyWeightUpdateListener) {
        mBodyWeightUpdateListener = bodyWeightUpdateListener;
    }

    /**
     * Horizontal gradient across the full width: opaque white at both edges, transparent between
     * 20% and 80% of the width, so the ruler fades toward each side.
     */
    private void initForegroundPaint(int w) {
        mForegroundPaint = new Paint();
        int[] colors = new int[4];
        colors[0] = Color.parseColor("#FFFFFF");
        colors[1] = Color.parseColor("#00FFFFFF");
        colors[2] = Color.parseColor("#00FFFFFF");
        colors[3] = Color.parseColor("#FFFFFF");
        float[] positions = new float[4];
        positions[0] = 0.0f;
        positions[1] = 0.2f;
        positions[2] = 0.8f;
        positions[3] = 1.0f;
        LinearGradient linearGradient = new LinearGradient(0, 0, w, 0, colors,
                positions, Shader.TileMode.CLAMP);
        mForegroundPaint.setShader(linearGradient);
    }

    /**
     * 重量变化监听器，当重量被变化时进行回调
     */
    public interface BodyWeightUpdateListener {
        /**
         * Called for each drag step, each animation frame and each reset in setCur_weight.
         */
        public void update(int newWeight);
        /**
         * Called from onDraw with the color of the range that holds the current value.
         */
        public void updateColor(int color);
    }
}

/*
 * Draws a horizontal ruler with a centre indicator that marks the current bodyWeight, and lets the
 * user change that value by dragging or flinging. Values are integer units: each minor tick covers
 * 50 units and sits scaleTableGWidth pixels from the next, and a labelled major tick falls on
 * every multiple of 500. Touch events go through a GestureDetector. Scrolls change bodyWeight
 * directly; flings, finger release and animated setBodyWeight calls run an ObjectAnimator that
 * drives the public setBodyWeight setter and snaps to the nearest tick. onDraw reads bodyWeight
 * and the range list to paint coloured bands, ticks, the arrow and an edge-fading overlay.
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
import com.lorlaro.sport.modules.archive.beans.FHLRangeBean;

import java.util.List;

/**
 * 横向刻度尺选择控件，支持拖动与快速滑动
 */
public class RulerIntFHLTableView extends View {

    /**
     * Velocity in pixels per second that maps to the full fling effect; a fling's speed is divided
     * by this before the interpolator is applied.
     */
    private static final int MAX_FLING_SPEED = 50 * 1000;
    /**
     * Most units a fling at the reference speed adds or removes, which equals three major ticks of
     * 500 units each.
     */
    private static final int MAX_FLING_WEIGHT = 3 * 500;
    /**
     * Fling duration in milliseconds at the reference speed; it is also the fixed duration of
     * animated setBodyWeight calls.
     */
    private static final int MAX_FLING_WEIGHT_DURATION = 1000;
    private LinearOutSlowInInterpolator mLinearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    /**
     * Units between two major, labelled ticks; dividing it by scaleTableGNum gives the 50-unit
     * minor step.
     */
    private static final int ONE_KG = 500;
    private int minWeight = 0;
    private int maxWeight = 100 * 100;
    /**
     * Current value at the centre line, in the same integer units as minWeight and maxWeight.
     */
    private int bodyWeight = 50 * 100;//当前体重
    private int textSizeWeight = sp2pix(12);//体重字体大小
    private int textSizeKg = sp2pix(12);//体重字体大小

    private int lineWidthBase = dp2pix(1);

    /**
     * 0.1kg标尺的高度 , 1kg标尺字体的高度, 1kg顶部文字的高度,
     */
    private int lineWidthG = dp2pix(1);
    /**
     * Height of the major tick, which is also reused as the offset of its label below the
     * baseline.
     */
    private int lineHeightG = dp2pix(15);
    /**
     * Height of the minor, unlabelled tick.
     */
    private int lineHeightg = dp2pix(8);
    private int lineWidthKg = dp2pix(1);
    /**
     * Height of the centre indicator line.
     */
    private int lineHeightKg = dp2pix(20);

    /**
     * 刻表间距
     */
    private int scaleTableGNum = 10;
    /**
     * Pixel gap between neighbouring ticks, so each pixel stands for 50 / scaleTableGWidth units.
     */
    private int scaleTableGWidth = dp2pix(15);

    /**
     * Callbacks for value changes: update fires on each scroll step and animation frame,
     * updateColor reports the colour of the range that holds the value, and end fires when an
     * animation finishes.
     */
    public static interface BodyWeightUpdateListener {
        void update(int bodyWeight);

        void updateColor(int color);

        void end(int bodyWeight);
    }

    private BodyWeightUpdateListener mBodyWeightUpdateListener;

    private FlingAnimUpdateListener mFlingAnimUpdateListener = new FlingAnimUpdateListener();

    public RulerIntFHLTableView(Context context) {
        this(context, null);
    }


    public RulerIntFHLTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Paint mWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePain;
    private Paint mScaleLinePain;
    private Paint mScaleWeightTextPain;

    List<FHLRangeBean> fhlRangeBeanList;
    public Paint greenPain;
    Paint rect_paint;
    Bitmap bitmap, whitebitmap;
    int bitWidth, bitHeight, whitebitWidth, whitebitHeight;

    public RulerIntFHLTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWeightTextPain.setColor(Color.parseColor("#3F80F6"));
        mWeightTextPain.setStrokeWidth(lineWidthKg);

        linePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePain.setColor(Color.parseColor("#E3E3E3"));
        linePain.setStrokeWidth(lineWidthBase);

        mScaleLinePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePain.setColor(Color.GRAY);

        mScaleWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleWeightTextPain.setColor(Color.parseColor("#A9B9D6"));
        mScaleWeightTextPain.setTextSize(sp2pix(12));
        mScaleWeightTextPain.setTextAlign(Paint.Align.CENTER);


        greenPain = new Paint();
        greenPain.setAntiAlias(true);
        greenPain.setColor(Color.parseColor("#FF74DEB3"));
        greenPain.setStyle(Paint.Style.FILL);

        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#ffffff"));
        rect_paint.setStyle(Paint.Style.FILL);

        // Both arrow bitmaps are loaded once here; onDraw picks the white one whenever a range
        // list has been set.
        bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.jiantou_router)).getBitmap();
        whitebitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.jiantou_white_router)).getBitmap();
        bitWidth = bitmap.getWidth();
        bitHeight = bitmap.getHeight();
        whitebitWidth = whitebitmap.getWidth();
        whitebitHeight = whitebitmap.getHeight();

        // Creates a placeholder animator with equal start and end values so that mFlingAnim is
        // non-null and idle before the first touch, which lets the release check in onTouchEvent
        // snap the value.
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight", bodyWeight, bodyWeight);
        mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mFlingAnim != null) {
                    mFlingAnim.cancel();
                }
                // Dragging left gives a positive distanceX and so raises the value. The pixel
                // distance is scaled by scaleTableGWidth / 15, and the compound assignment
                // truncates the float result to an int.
                bodyWeight += (distanceX * (scaleTableGWidth / 15.0f));
                if (bodyWeight >= maxWeight) {
                    bodyWeight = maxWeight;
                } else if (bodyWeight <= minWeight) {
                    bodyWeight = minWeight;
                }

                if (mBodyWeightUpdateListener != null) {
                    mBodyWeightUpdateListener.update(bodyWeight);
                }
                invalidate();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int targetWeight = 0;
                Log.d("onFling", "e1:" + e1.getX() + "  e2:" + e2.getX() + "  velocityX  = " + velocityX);
                // A leftward fling of more than verticalMinDistance pixels raises the value and a
                // rightward one lowers it; shorter swipes leave targetWeight at 0.
                if (e1.getX() - e2.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {
                    targetWeight = bodyWeight + getTargetWeightByVelocityX(velocityX);

                } else if (e2.getX() - e1.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {
                    targetWeight = bodyWeight - getTargetWeightByVelocityX(velocityX);
                }
                // A target of 0 or less starts no animation, so the release handler in
                // onTouchEvent snaps the value instead.
                if (targetWeight > 0) {
                    Log.d("onFling", "target:" + targetWeight);
                    startSmoothAnim(targetWeight, getDurationByVelocityX(velocityX));
                }
                return false;
            }
        });
        mGesture.setIsLongpressEnabled(false);
        // Swipe threshold in pixels; with minVelocity at 0, any nonzero velocity passes the speed
        // test.
        verticalMinDistance = 20;
        minVelocity = 0;
    }

    boolean is_first;
    float down_x, down_y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling started by this same ACTION_UP is already running
        // when the release check below reads isRunning.
        mGesture.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mFlingAnim != null && !mFlingAnim.isRunning()) {
                // Snaps to the nearest 50-unit tick in 100 ms after a plain drag. If a fling is
                // running, this step is skipped because the fling target is already snapped.
                startSmoothAnim(revisedTarget(bodyWeight), 100);
            }
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            // is_first is set on every ACTION_DOWN and never cleared, so each move compares the
            // total displacement since the finger went down.
            if(is_first ) {
                float dis_value_x = event.getX();
                float dis_value_y = event.getY();
                float next_dis_value_x = dis_value_x - down_x;
                float next_dis_value_y = dis_value_y - down_y;
                // 纵向滑动交给父控件处理，横向滑动由本控件处理
                if (Math.abs(next_dis_value_y) > Math.abs(next_dis_value_x)) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }else if(event.getAction() == MotionEvent.ACTION_DOWN){
            float dis_value_x = event.getX();
            float dis_value_y = event.getY();
            is_first = true;
            down_x = dis_value_x;
            down_y = dis_value_y;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Setting a list makes onDraw paint range bands and switches the ticks, labels, centre line
     * and arrow to white.
     */
    public void setFhlRangeBeanList(List<FHLRangeBean> list){
        fhlRangeBeanList = list;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The edge fade gradient depends on the view width, so it is rebuilt whenever the size
        // changes.
        initForegroundPaint(w);
    }

    Rect srcRect, desRect;

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the whole frame into an offscreen layer, which is restored at the end after the
        // gradient overlay has been painted over it.
        final int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        String str = String.valueOf(bodyWeight / ONE_KG) + "." + String.valueOf((bodyWeight % ONE_KG));
        int sx = canvas.getWidth();
        int centerX = sx / 2;
        int weight_baseline = canvas.getHeight() * 2 / 3;
        dp2pix(50);
        mWeightTextPain.setTextSize(textSizeWeight);
        mWeightTextPain.setTextAlign(Paint.Align.CENTER);
        mWeightTextPain.setTextSize(textSizeKg);
        mScaleLinePain.setStrokeWidth(lineWidthBase);

        // 当前体重相对最近刻度的偏移量，偏移量越大刻表左移越远
        int unit = ONE_KG / scaleTableGNum;
        // Example with bodyWeight 5030: yushu is 30, and gui_yu is 30 / 50 = 0.6 of a tick gap.
        // The 5000 tick is drawn 0.6 gaps left of centre and the 5050 tick 0.4 gaps right of it.
        float yushu = (bodyWeight % unit);
        float gui_yu = yushu / unit * scaleTableGWidth;

        //画区间背景
        if (fhlRangeBeanList != null && fhlRangeBeanList.size() > 0) {
            float last_max_TagValue = 0;
            float min_TagValue;
            float max_TagValue;
            for (int i = 0; i < fhlRangeBeanList.size(); i++) {
                FHLRangeBean rangeBean = fhlRangeBeanList.get(i);
                // Only the first range's min is used. Each later range starts where the previous
                // one's max ended, so the bands stay contiguous whatever their own min says.
                if (i == 0) {
                    min_TagValue = last_max_TagValue = rangeBean.min;
                } else {
                    min_TagValue = last_max_TagValue;
                }
                max_TagValue = rangeBean.max;
                greenPain.setColor(rangeBean.color);
                // Range bounds are inclusive, so a value on a shared boundary reports both colours
                // in turn, and the later range's colour is reported last. This runs on every
                // redraw.
                if (bodyWeight >= min_TagValue && bodyWeight <= max_TagValue) {
                    if(mBodyWeightUpdateListener != null)
                        mBodyWeightUpdateListener.updateColor(rangeBean.color);
                }
                drawRangeBg(canvas, sx, centerX, min_TagValue, max_TagValue, greenPain);

                last_max_TagValue = max_TagValue;
            }
        }

        //画刻表，从中间向两侧依次绘制
        float centerL_weight_value, centerR_weight_value;
        float centerL_x, centerR_x;
        // When the value sits exactly on a tick, that tick is drawn at centre and the loop starts
        // one full gap out on each side.
        if (yushu == 0)//整数 刻度
        {
            drawScaleTable(canvas, weight_baseline, centerX, bodyWeight);
            centerL_weight_value = bodyWeight - unit;
            centerR_weight_value = bodyWeight + unit;
            centerL_x = centerX - scaleTableGWidth;
            centerR_x = centerX + scaleTableGWidth;
        } else {
            centerL_weight_value = bodyWeight - yushu;
            centerR_weight_value = bodyWeight + unit - yushu;
            centerL_x = centerX - gui_yu;
            centerR_x = scaleTableGWidth + centerX - gui_yu;
        }

        // Walks outward in both directions at once, one tick per step, until the right side passes
        // two gaps beyond the view width. Because the centre is mid-width, the left side covers
        // the same span. Ticks outside minWeight to maxWeight are skipped.
        while (centerR_x < sx + 2 * scaleTableGWidth) {
            if (centerL_weight_value >= minWeight)
                drawScaleTable(canvas, weight_baseline, centerL_x, centerL_weight_value);

            if (centerR_weight_value <= maxWeight)
                drawScaleTable(canvas, weight_baseline, centerR_x, centerR_weight_value);
            centerL_weight_value -= unit;
            centerR_weight_value += unit;
            centerL_x -= scaleTableGWidth;
            centerR_x += scaleTableGWidth;
        }

        //画中间箭头
        if (fhlRangeBeanList != null) {
            srcRect = new Rect(0, 0, whitebitWidth, whitebitHeight);
            desRect = new Rect(0, 0, whitebitWidth, whitebitHeight);
            desRect.left = (int) (centerX - whitebitWidth / 2.0f);
            desRect.right = desRect.left + whitebitWidth;
            desRect.top = dp2pix(5);
            desRect.bottom = desRect.top + whitebitHeight;
            canvas.drawBitmap(whitebitmap, srcRect, desRect, rect_paint);
        } else {
            srcRect = new Rect(0, 0, bitWidth, bitHeight);
            desRect = new Rect(0, 0, bitWidth, bitHeight);
            desRect.left = (int) (centerX - bitWidth / 2.0f);
            desRect.right = desRect.left + bitWidth;
            desRect.top = dp2pix(5);
            desRect.bottom = desRect.top + bitHeight;
            canvas.drawBitmap(bitmap, srcRect, desRect, rect_paint);
        }
        //顶部底部的  线
        canvas.drawLine(0, lineWidthBase, centerX * 2, lineWidthBase, linePain);
        canvas.drawLine(0, canvas.getHeight() - lineWidthBase, centerX * 2, canvas.getHeight() - lineWidthBase, linePain);

        //画中间线
        if (fhlRangeBeanList != null) {
            // This colour change is never reset, so once a list has been set the centre line stays
            // white.
            mWeightTextPain.setColor(Color.parseColor("#ffffff"));
        }
        canvas.drawLine(centerX, weight_baseline, centerX, weight_baseline - lineHeightKg, mWeightTextPain);

        // Fallback for a draw that happens before onSizeChanged has built the gradient paint.
        if (mForegroundPaint == null) {
            initForegroundPaint(sx);
        }
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mForegroundPaint);

        canvas.restoreToCount(saveCount);
    }

    /**
     * Sets a lower floor and raises bodyWeight to it if the value is below. The floor is applied
     * only here and when an animation ends, not during scrolling.
     */
    public void setCur_fhl(int cur_fhl) {
        this.cur_fhl = cur_fhl;
        if(bodyWeight < cur_fhl) {
            bodyWeight = cur_fhl;
            if(mBodyWeightUpdateListener != null)
               mBodyWeightUpdateListener.update(cur_fhl);
            invalidate();
        }

    }

    int cur_fhl;

    /**
     * Maps a value v to x = centerX - (bodyWeight - v) * scaleTableGWidth / 50, the same scale as
     * the ticks. Example: at bodyWeight 5000, a min of 4900 lies two gaps left of centre.
     */
    private void drawRangeBg(Canvas canvas, int sx, int centerX, float min_TagValue, float max_TagValue, Paint paint) {
        RectF oval = new RectF();
        float centerLx1 = (bodyWeight - min_TagValue) * scaleTableGWidth / 50.0f;
        oval.left = centerX - centerLx1;
        float centerLx = (bodyWeight - max_TagValue) * scaleTableGWidth / 50.0f;
        oval.right = centerX - centerLx;
        oval.top = 0 + lineWidthBase;
        oval.bottom = canvas.getHeight() - lineWidthBase;
        // When the right edge lands exactly on x 0 while the left edge is positive, the right edge
        // is stretched to the view width.
        if(oval.right == 0 && oval.left > 0)
            oval.right = sx;
        canvas.drawRect(oval, paint);
    }

    /**
     * 画刻表
     *
     * @param cavans
     * @param weight_baseline weight文字的基线
     * @param x               刻度的横坐标
     * @param weight_float    刻度对应的体重值
     */
    private void drawScaleTable(Canvas cavans, int weight_baseline, float x, float weight_float) {

        // The paint colours set here persist for later draws.
        if (fhlRangeBeanList != null) {
            mScaleLinePain.setColor(Color.parseColor("#ffffff"));
            mScaleWeightTextPain.setColor(Color.parseColor("#ffffff"));
        }
        //以无小数点标尺
        if (weight_float % ONE_KG == 0) {
            mScaleLinePain.setStrokeWidth(lineWidthKg);
            cavans.drawLine(x, weight_baseline, x, weight_baseline - lineHeightG, mScaleLinePain);
            cavans.drawText(String.valueOf((int) (weight_float)), x, weight_baseline + lineHeightG, mScaleWeightTextPain);
        } else {
            mScaleLinePain.setStrokeWidth(lineWidthG);
            cavans.drawLine(x, weight_baseline, x, weight_baseline - lineHeightg, mScaleLinePain);
        }

    }

    /**
     * 获取体重
     */
    public int getBodyWeight() {
        return bodyWeight;
    }

    /**
     * 设置体重
     */
    public void setBodyWeight(int bodyWeight) {
        // The ObjectAnimator calls this setter by the property name "bodyWeight" on every frame,
        // so its name and int signature must stay as they are. It neither clamps nor notifies the
        // listener.
        this.bodyWeight = bodyWeight;
        invalidate();
    }

    public void setBodyWeight(int targetWeight, boolean animation) {
        if (animation) {
            startSmoothAnim(targetWeight, MAX_FLING_WEIGHT_DURATION);
        } else {
            setBodyWeight(targetWeight);
        }
    }

    private void startSmoothAnim(int targetWeight, int duration) {
        // Targets at or beyond the limits are clamped to minWeight or maxWeight; all other targets
        // are snapped to a tick by revisedTarget.
        int value = targetWeight >= maxWeight ? maxWeight : targetWeight <= minWeight ? minWeight : revisedTarget(targetWeight);
        if (mFlingAnim != null) {
            // Cancelling the previous animator also delivers its end callback, which reapplies the
            // floor and reports end before the new animation starts.
            mFlingAnim.cancel();
            mFlingAnim = null;
        }
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight", bodyWeight, value);
        mFlingAnim.setInterpolator(mLinearOutSlowInInterpolator);
        mFlingAnim.setDuration(duration);
        mFlingAnim.addUpdateListener(mFlingAnimUpdateListener);
        // A fresh end listener is attached to each animator; the update listener is a single
        // shared instance.
        mFlingAnim.addListener(new FlingAnimEndListener());
        mFlingAnim.start();
    }

    private class FlingAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mBodyWeightUpdateListener != null) {
                mBodyWeightUpdateListener.update((int) animation.getAnimatedValue());
            }
        }
    }

    private class FlingAnimEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Reapplies the cur_fhl floor to the final value before the end callback receives it.
            setCur_fhl(cur_fhl);
            if(mBodyWeightUpdateListener != null)
                mBodyWeightUpdateListener.end(bodyWeight);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Rounds to the nearest multiple of 50, with an exact half rounding down. Example: 1234 leaves
     * 34, which is more than 25, so it returns 1250. 1225 leaves 25, so it returns 1200.
     */
    private int revisedTarget(int target) {
        int unit = ONE_KG / scaleTableGNum;
        int needRevisedWeight = target % unit;
        if (needRevisedWeight != 0) {
            return needRevisedWeight > unit / 2 ? target + unit - needRevisedWeight : target - needRevisedWeight;
        }
        return target;
    }

    /**
     * 通过Fling的速度获取灵敏度加成，速度越大灵敏度越高
     */
    private int getTargetWeightByVelocityX(float velocityX) {
        // Scales the speed to a fraction of MAX_FLING_SPEED and eases it with the interpolator. At
        // 50000 px/s the result is the full 1500 units; slower flings give proportionally less
        // after easing.
        float pre = Math.abs(velocityX / MAX_FLING_SPEED);
        return (int) (mLinearOutSlowInInterpolator.getInterpolation(pre) * MAX_FLING_WEIGHT);
    }

    private int getDurationByVelocityX(float velocityX) {
        float pre = Math.abs(velocityX / MAX_FLING_SPEED);
        // Uses the same eased fraction as the distance, so faster flings also animate longer, up
        // to 1000 ms at the reference speed.
        return (int) (mLinearOutSlowInInterpolator.getInterpolation(pre) * MAX_FLING_WEIGHT_DURATION);
    }

    private GestureDetector mGesture;
    private ObjectAnimator mFlingAnim;

    /**
     * dp转px
     */
    private int dp2pix(int dp) {
        // Uses the system display metrics rather than the view's context, so it can run during
        // field initialisation before the constructor body.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private Paint mForegroundPaint;

    private int sp2pix(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public BodyWeightUpdateListener getBodyWeightUpdateListener() {
        return mBodyWeightUpdateListener;
    }

    public void setBodyWeightUpdateListener(BodyWeightUpdateListener mBodyWeightUpdateListener) {
        this.mBodyWeightUpdateListener = mBodyWeightUpdateListener;
    }

    private int verticalMinDistance;
    private int minVelocity;

    private void initForegroundPaint(int width) {
        mForegroundPaint = new Paint();
        // Opaque white at both edges fading to transparent at 20% and 80% of the width, which
        // blends the ruler ends into the background.
        final int[] color = new int[]{Color.parseColor("#FFFFFF"),
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#FFFFFF")};
        float[] position = new float[]{0.0f, 0.20f, 0.80f, 1.0f};
        LinearGradient linearGradient = new LinearGradient(0, 0,
                width, 0,
                color,
                position,
                Shader.TileMode.CLAMP);
        mForegroundPaint.setShader(linearGradient);
    }

    /**
     * Arguments are multiplied by 100 into internal units; this call does not notify the listener
     * or clamp weight to the new bounds.
     */
    public void setMinAndMaxValue(int min, int max, int weight) {
        minWeight = min * 100;
        maxWeight = max * 100;
        bodyWeight = weight * 100;
        invalidate();
    }
}

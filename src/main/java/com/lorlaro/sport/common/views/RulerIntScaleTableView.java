/*
 * Horizontal ruler holding an integer value in hundredths that the user drags or flings. Each
 * touch event goes first to a GestureDetector: scrolls change bodyWeight directly, and flings
 * start an ObjectAnimator toward a target scaled by speed. On release, if no animation is running,
 * the value animates to the nearest 0.1. onDraw reads bodyWeight to lay ticks outward from the
 * centre; drags, the animator (through setBodyWeight) and callers write it. The listener gets
 * update on drag steps and animation frames, and end only when an animation finishes without being
 * cancelled.
 */
package com.lorlaro.sport.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.lorlaro.sport.R;

/**
 * 横向刻度尺（身高、体重），支持拖动与快速滑动。数值以 1/100 为单位：17350 即 173.5。
 * 小刻度 0.1，每 1 一个带数字的刻度；松手后停在最近的 0.1 上。
 */
public class RulerIntScaleTableView extends View {

    /**
     * Fling speed in pixels per second at or above which a fling travels its full distance.
     */
    private static final int MAX_FLING_SPEED = 50 * 1000;
    /**
     * Largest fling travel in value units: 3000 is 30.0.
     */
    private static final int MAX_FLING_WEIGHT = 30 * 100;
    private static final int MAX_FLING_WEIGHT_DURATION = 1000;
    /**
     * Value units per labelled tick: 100 units make 1.
     */
    private static final int ONE_KG = 100;
    /**
     * Shared by fling distance, fling duration and every animation, so all ease the same way.
     */
    private final LinearOutSlowInInterpolator mLinearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    /**
     * Range 0 to 30000, that is 0.0 to 300.0. Drags clamp to it here, and startSmoothAnim clamps
     * animation targets.
     */
    private int minWeight = 0;
    private int maxWeight = 300 * 100;
    private int bodyWeight = 60 * 100;
    /**
     * Fraction of a value unit carried between scroll events of one gesture, so drags of a pixel
     * or two still add up.
     */
    private float dragRemainder;

    /**
     * Field initialisers call dp2pix before the constructor body runs. This works because dp2pix
     * reads the system display metrics, not the view's.
     */
    private int lineWidthBase = dp2pix(1);
    private int lineHeightKg = dp2pix(20);
    private int lineHeightG = dp2pix(15);
    /**
     * lineHeightG is the tall labelled tick and lineHeightg the short one; lineHeightKg sets only
     * the centre line's height.
     */
    private int lineHeightg = dp2pix(8);

    /**
     * 刻表间距：scaleTableGNum 个小格组成 1
     */
    private int scaleTableGNum = 10;
    /**
     * Pixel gap between neighbouring small ticks, used both to draw and to convert drag distance
     * into value.
     */
    private int scaleTableGWidth = dp2pix(10);

    /**
     * update fires on each drag step and animation frame, end once the ruler has come to rest.
     */
    public interface BodyWeightUpdateListener {
        void update(int bodyWeight);

        void end();
    }

    private BodyWeightUpdateListener mBodyWeightUpdateListener;

    private final Paint mCenterLinePain = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePain = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mScaleLinePain = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mScaleWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mForegroundPaint;
    /**
     * Arrow drawn centred at the top; the resource must be a bitmap for the cast to hold.
     */
    private final Bitmap bitmap;

    private final GestureDetector mGesture;
    private ObjectAnimator mFlingAnim;

    public RulerIntScaleTableView(Context context) {
        this(context, null);
    }

    public RulerIntScaleTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerIntScaleTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCenterLinePain.setColor(Color.parseColor("#3F80F6"));
        mCenterLinePain.setStrokeWidth(dp2pix(2));
        linePain.setColor(Color.parseColor("#E3E3E3"));
        linePain.setStrokeWidth(lineWidthBase);
        mScaleLinePain.setColor(Color.GRAY);
        mScaleLinePain.setStrokeWidth(lineWidthBase);
        mScaleWeightTextPain.setColor(Color.parseColor("#A9B9D6"));
        mScaleWeightTextPain.setTextSize(sp2pix(12));
        mScaleWeightTextPain.setTextAlign(Paint.Align.CENTER);
        bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.jiantou_router)).getBitmap();

        mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag takes over from a running animation; cancelling it also stops that
                // animation from sending end.
                if (mFlingAnim != null) {
                    mFlingAnim.cancel();
                }
                // The scale follows the finger: one small gap of drag moves one small step.
                dragRemainder += distanceX * (ONE_KG / scaleTableGNum) / scaleTableGWidth;
                // The cast truncates toward zero in either direction and the rest stays in
                // dragRemainder. With a 30px gap, a 45px drag to the left adds 45*10/30 = 15, so
                // the value rises 15 units (0.15).
                int step = (int) dragRemainder;
                dragRemainder -= step;
                bodyWeight = Math.max(minWeight, Math.min(maxWeight, bodyWeight + step));
                if (mBodyWeightUpdateListener != null) {
                    mBodyWeightUpdateListener.update(bodyWeight);
                }
                invalidate();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Swiping left raises the value, swiping right lowers it.
                int change = getTargetWeightByVelocityX(velocityX);
                // A slow fling can give a change of 0; then nothing starts here and the release
                // snaps the value instead.
                if (change > 0) {
                    startSmoothAnim(velocityX < 0 ? bodyWeight + change : bodyWeight - change,
                            getDurationByVelocityX(velocityX));
                }
                return false;
            }
        });
        // With long-press off, a finger held still before dragging still produces scroll events.
        mGesture.setIsLongpressEnabled(false);
    }

    /**
     * Position of the last ACTION_DOWN, the reference for judging whether a move is mostly
     * horizontal.
     */
    float down_x, down_y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event before the UP branch below, so a fling animation is already
        // running when that check happens and the snap is skipped.
        mGesture.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            down_x = event.getX();
            down_y = event.getY();
            // Each gesture starts with no carried fraction.
            dragRemainder = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // 纵向滑动交给父控件处理，横向滑动由本控件处理
            if (getParent() != null) {
                // Recomputed on every move from the total distance since DOWN; a tie counts as
                // horizontal and keeps the parent out.
                getParent().requestDisallowInterceptTouchEvent(
                        Math.abs(event.getX() - down_x) >= Math.abs(event.getY() - down_y));
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A fling started by the detector is already running; otherwise snap to the grid.
            if (mFlingAnim == null || !mFlingAnim.isRunning()) {
                // Animates from the current value to itself rounded, for example from 17354 to
                // 17350 in 100 ms, and sends end when done.
                startSmoothAnim(bodyWeight, 100);
            }
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on each size change because the gradient spans exactly the view width.
        initForegroundPaint(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything, including the edge fade, goes into one offscreen layer that is composited at
        // restoreToCount.
        final int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        int sx = getWidth();
        int centerX = sx / 2;
        // Ticks stand on a baseline two thirds down and grow upward; labels sit below it.
        int weight_baseline = getHeight() * 2 / 3;

        // 从中间向两侧绘制刻度；当前值与下方刻度的差决定刻表的偏移
        int unit = ONE_KG / scaleTableGNum;
        // For 17356 the remainder is 6. The tick for 17350 then sits 0.6 of a gap left of centre,
        // and the tick for 17360 sits 0.4 of a gap right of it.
        int yushu = bodyWeight % unit;
        float gui_yu = (float) yushu / unit * scaleTableGWidth;
        float centerL_weight_value = bodyWeight - yushu;
        float centerL_x = centerX - gui_yu;
        float centerR_weight_value = centerL_weight_value + unit;
        float centerR_x = centerL_x + scaleTableGWidth;
        // Walks outward one gap per pass until both sides are a gap past the edges, so ticks that
        // are only partly visible are drawn too.
        while (centerL_x > -scaleTableGWidth || centerR_x < sx + scaleTableGWidth) {
            // Ticks outside the range are skipped, but the loop continues so the other side still
            // fills.
            if (centerL_weight_value >= minWeight) {
                drawScaleTable(canvas, weight_baseline, centerL_x, centerL_weight_value);
            }
            if (centerR_weight_value <= maxWeight) {
                drawScaleTable(canvas, weight_baseline, centerR_x, centerR_weight_value);
            }
            centerL_weight_value -= unit;
            centerR_weight_value += unit;
            centerL_x -= scaleTableGWidth;
            centerR_x += scaleTableGWidth;
        }

        //画中间箭头
        Rect desRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap is centred on centerX, 5dp from the top.
        desRect.offset((int) (centerX - bitmap.getWidth() / 2.0f), dp2pix(5));
        canvas.drawBitmap(bitmap, null, desRect, bitmapPaint);

        //顶部底部的线
        canvas.drawLine(0, lineWidthBase, sx, lineWidthBase, linePain);
        canvas.drawLine(0, getHeight() - lineWidthBase, sx, getHeight() - lineWidthBase, linePain);

        //画中间线
        canvas.drawLine(centerX, weight_baseline, centerX, weight_baseline - lineHeightKg, mCenterLinePain);

        // Fallback for a draw that comes before onSizeChanged has built the paint.
        if (mForegroundPaint == null) {
            initForegroundPaint(sx);
        }
        // Drawn last, over ticks, arrow and lines, so the ticks fade out toward both sides.
        canvas.drawRect(0, 0, sx, getHeight(), mForegroundPaint);
        canvas.restoreToCount(saveCount);
    }

    private void drawScaleTable(Canvas canvas, int weight_baseline, float x, float weight_float) {
        // Each multiple of 100 gets the tall tick and its whole-number label: 17300 shows "173".
        // Values here are multiples of 10 held exactly in the float, so the modulo is exact.
        if (weight_float % ONE_KG == 0) {
            canvas.drawLine(x, weight_baseline, x, weight_baseline - lineHeightG, mScaleLinePain);
            canvas.drawText(String.valueOf((int) (weight_float / ONE_KG)), x, weight_baseline + lineHeightG, mScaleWeightTextPain);
        } else {
            canvas.drawLine(x, weight_baseline, x, weight_baseline - lineHeightg, mScaleLinePain);
        }
    }

    public int getBodyWeight() {
        return bodyWeight;
    }

    /**
     * ObjectAnimator drives this setter too.
     */
    public void setBodyWeight(int bodyWeight) {
        // Neither clamps nor calls the listener. The animator finds this setter through the
        // property name "bodyWeight", so the name must stay.
        this.bodyWeight = bodyWeight;
        invalidate();
    }

    private void startSmoothAnim(int targetWeight, int duration) {
        // Targets at or beyond either end go to that end unrounded; targets inside are rounded to
        // the nearest small step.
        int value = targetWeight >= maxWeight ? maxWeight : targetWeight <= minWeight ? minWeight : revisedTarget(targetWeight);
        if (mFlingAnim != null) {
            mFlingAnim.cancel();
        }
        // Starts from the current value, so the motion continues from wherever the drag left it.
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight", bodyWeight, value);
        mFlingAnim.setInterpolator(mLinearOutSlowInInterpolator);
        mFlingAnim.setDuration(duration);
        mFlingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mBodyWeightUpdateListener != null) {
                    mBodyWeightUpdateListener.update((int) animation.getAnimatedValue());
                }
            }
        });
        mFlingAnim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An animation cut short by a new touch is not the end of the choice.
                if (!canceled && mBodyWeightUpdateListener != null) {
                    mBodyWeightUpdateListener.end();
                }
            }
        });
        mFlingAnim.start();
    }

    /**
     * Nearest multiple of one small step, e.g. 17356 -> 17360, 17354 -> 17350.
     */
    private int revisedTarget(int target) {
        int unit = ONE_KG / scaleTableGNum;
        int rest = target % unit;
        if (rest == 0) {
            return target;
        }
        // (unit + 1) / 2 is 5 for a unit of 10, so a remainder of exactly 5 rounds up: 17355 gives
        // 17360.
        return rest >= (unit + 1) / 2 ? target + unit - rest : target - rest;
    }

    private int getTargetWeightByVelocityX(float velocityX) {
        // Speed becomes a 0..1 share of MAX_FLING_SPEED, capped at 1, so at 50000 px/s or faster
        // the change is the full 3000. The caller takes the direction from the sign.
        float pre = Math.min(1f, Math.abs(velocityX / MAX_FLING_SPEED));
        return (int) (mLinearOutSlowInInterpolator.getInterpolation(pre) * MAX_FLING_WEIGHT);
    }

    private int getDurationByVelocityX(float velocityX) {
        float pre = Math.min(1f, Math.abs(velocityX / MAX_FLING_SPEED));
        // Uses the same share as the distance, so a full-speed fling lasts 1000 ms.
        return (int) (mLinearOutSlowInInterpolator.getInterpolation(pre) * MAX_FLING_WEIGHT_DURATION);
    }

    public void setBodyWeightUpdateListener(BodyWeightUpdateListener listener) {
        this.mBodyWeightUpdateListener = listener;
    }

    private void initForegroundPaint(int width) {
        mForegroundPaint = new Paint();
        // Stops at 0, 0.2, 0.8 and 1 give white edges that fade to clear across the outer fifth on
        // each side.
        final int[] color = new int[]{Color.parseColor("#FFFFFF"),
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#FFFFFF")};
        float[] position = new float[]{0.0f, 0.20f, 0.80f, 1.0f};
        // Math.max keeps the gradient at least 1 pixel long while the width is still 0.
        mForegroundPaint.setShader(new LinearGradient(0, 0, Math.max(1, width), 0, color, position, Shader.TileMode.CLAMP));
    }

    private int dp2pix(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2pix(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}

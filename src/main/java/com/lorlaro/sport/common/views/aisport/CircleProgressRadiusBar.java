/*
 * Draws a ring made of a full background circle, a clockwise progress arc starting at 12 o'clock,
 * and centred text built from the progress value. Progress is set directly or animated over 800 ms
 * from its current value. Both paths end in invalidate, and onDraw recomputes all geometry from
 * the current size on each pass.
 */
package com.lorlaro.sport.common.views.aisport;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class CircleProgressRadiusBar extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private RectF rectF;

    private float strokeWidth = 20;
    private float progress = 0;
    private float maxProgress = 100;

    private int backgroundColor = Color.parseColor("#FFCDB2");
    private int progressColor = Color.parseColor("#FF6B2D");
    private int textColor = Color.parseColor("#FF6B2D");

    private ValueAnimator progressAnimator;


    public CircleProgressRadiusBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressRadiusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressRadiusBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // The 3 dp stroke replaces the field's default of 20, and both ring paints take it, so the
        // arc lies exactly over the background circle.
        strokeWidth = DisplayUtil.dp2px(getContext(), 3);

        // 背景圆画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // 进度条画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DisplayUtil.dp2px(getContext(), 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the stroke is subtracted so the ring fits inside the smaller dimension; e.g. a
        // 100×80 view gives centre (50, 40) and radius 40 minus half the stroke.
        float radius = Math.min(centerX, centerY) - strokeWidth / 2;

        // 画背景圆
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 画进度条圆弧（带圆角）
        rectF.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
        // 起点为圆的正上方 -90
        float adj = Math.max(0f, progress < 100 ? ((progress - 2) * 360 / maxProgress) : (progress * 360 / maxProgress));
        canvas.drawArc(rectF, -90, adj, false, progressPaint);

        // 画中间数字文字
        String progressText = StringUtils.getAvg(progress);
        // Shifting the baseline by half of (descent + ascent) centres the glyphs vertically on
        // centerY.
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progressText, centerX, textY, textPaint);
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 增加设置进度 动画
     */
    public void setProgressWithAnimation(float targetProgress) {
        // Cancelling the previous animator keeps two animations from writing progress at once; the
        // new one starts from wherever the old one left progress.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, targetProgress);
        progressAnimator = animator;
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}

/*
 * Paints a flat progress bar with a centered label over what the ProgressBar base draws. onDraw
 * fills the whole view with the background paint, then a left part whose width is the progress /
 * max share of the view. drawGradientText then draws the label twice under opposite clips, so the
 * part over the fill and the part over the background get contrasting colors. setProgressWithText
 * is the call that keeps the label in step with the progress.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressTextBar extends ProgressBar {

    private final int bgColor = Color.parseColor("#FFF1EA");
    private final int progressColor = Color.parseColor("#FF6B2D");
    /**
     * Text over the unfilled background uses the fill color, and text over the fill uses white.
     */
    private final int textColorOnWhite = progressColor;
    private final int textColorOnOrange = Color.WHITE;

    private final Paint bgPaint;
    private final Paint progressPaint;
    private final Paint textPaint;

    private String progressText = "0%";
    private final float textSize;
    private final float roundRadius;

    public ProgressTextBar(Context context) {
        this(context, null);
    }

    public ProgressTextBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTextBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化背景画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        // 初始化进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);

        // 初始化文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textSize = sp2px(context, 14);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A zero radius makes every drawRoundRect call draw plain rectangles.
        roundRadius = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        RectF bgRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bgRect, roundRadius, roundRadius, bgPaint);

        // 绘制进度背景
        float progressWidth = (float) getProgress() / getMax() * getWidth();
        RectF progressRect = new RectF(0, 0, progressWidth, getHeight());
        canvas.drawRoundRect(progressRect, roundRadius, roundRadius, progressPaint);

        // 绘制渐变色文字
        drawGradientText(canvas, progressText, getWidth() / 2.0f, getHeight() / 2.0f, progressWidth);
    }

    private void drawGradientText(Canvas canvas, String text, float x, float y, float progressWidth) {
        // 计算文本基线位置
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this centers the glyph box on y: with ascent
        // -13 and descent 3 the baseline is y + 5.
        float textY = y - (metrics.ascent + metrics.descent) / 2;

        // 分两部分绘制文字 - 一部分在进度条上（使用白色），另一部分在背景上（使用橙色）
        // 第一部分：在进度条上（从0到progressWidth）
        RectF leftClip = new RectF(0, 0, progressWidth, getHeight());
        canvas.save();
        canvas.clipRect(leftClip);
        textPaint.setColor(textColorOnOrange);
        canvas.drawText(text, x, textY, textPaint);
        // Restoring drops the left clip, so the second pass starts again from the full canvas.
        canvas.restore();

        // 第二部分：在背景上（从progressWidth到getWidth()）
        RectF rightClip = new RectF(progressWidth, 0, getWidth(), getHeight());
        canvas.save();
        canvas.clipRect(rightClip);
        textPaint.setColor(textColorOnWhite);
        canvas.drawText(text, x, textY, textPaint);
        canvas.restore();
    }

    public void setProgressWithText(int progress) {
        setProgress(progress);
        // Plain setProgress leaves this label unchanged; it starts as 0% and becomes a fixed
        // prefix plus the number.
        progressText = "上传中  " + progress + "%";
        invalidate();
    }

    private float sp2px(Context context, float sp) {
        // scaledDensity follows the user's font scale, unlike the density used by dp2px.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    private float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

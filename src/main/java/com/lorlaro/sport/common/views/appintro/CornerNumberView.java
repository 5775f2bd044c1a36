/*
 * Draws two fixed-size rounded boxes, each with one bold centered line of text: one near the
 * top-left corner and one near the top-right corner. init converts the dp sizes to pixels and
 * builds the paints before any drawing happens. onDraw passes each stored string to
 * drawNumberAtCorner, which places its box and text. The setters change the strings, paints or
 * padding and call invalidate, so the next draw shows the new values.
 */
package com.lorlaro.sport.common.views.appintro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

public class CornerNumberView extends View {
    private Paint numberPaint;          // 数字画笔
    private Paint bgPaint;              // 背景画笔
    private Rect textBounds;            // 文本边界

    private String leftNumber = "0:30";     // 左上角的数字
    private String rightNumber = "0";     // 右上角的数字

    /**
     * This starting value and the corner radius are replaced in init by dp-converted pixel values.
     */
    private int padding = 8;            // 数字到四角的内边距
    private int cornerRadius = 12;      // 圆角大小
    /**
     * Size of each box in pixels (116dp by 56dp), not the size of the view itself.
     */
    int width ;
    int height ;
    public CornerNumberView(Context context) {
        super(context);
        init();
    }

    public CornerNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornerNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        cornerRadius = DisplayUtil.dp2px(getContext(), 16.0F);
        width = DisplayUtil.dp2px(getContext(), 116.0F);
        height = DisplayUtil.dp2px(getContext(), 56.0F);
        padding = DisplayUtil.dp2px(getContext(), 15.0F);
        // 初始化数字画笔
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextSize(DisplayUtil.dp2px(getContext(), 42.0F)); // 42dp字体大小
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 初始化背景画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.BLACK);
        bgPaint.setStyle(Paint.Style.FILL);

        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制左上角数字
        drawNumberAtCorner(canvas, leftNumber, true);

        // 绘制右上角数字
        drawNumberAtCorner(canvas, rightNumber, false);
    }

    private void drawNumberAtCorner(Canvas canvas, String number, boolean isLeft) {
        // 计算数字尺寸
        numberPaint.getTextBounds(number, 0, number.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        // 计算背景矩形尺寸
        int bgWidth = width;
        int bgHeight = height ;

        // 计算背景矩形位置
        int left, top, right, bottom;

        if (isLeft) {
            // 左上角
            left = padding;
            top = padding;
            right = left + bgWidth;
            bottom = top + bgHeight;
        } else {
            // 右上角
            left = getWidth() - padding - bgWidth;
            top = padding;
            right = getWidth() - padding;
            bottom = top + bgHeight;
        }

        // 计算数字居中位置
        int textX = right - bgWidth/2;
        // The baseline is the box's vertical middle plus half the measured glyph height. Example:
        // top 15, box height 56, text height 30 gives 15+28+15=58.
        int textY = top + bgHeight / 2 + textHeight / 2;

        // 绘制背景矩形（带圆角）
        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);

        // 绘制数字
        canvas.drawText(number, textX, textY, numberPaint);
    }

    // 公共方法：设置左上角数字
    public void setLeftNumber(int number) {
        this.leftNumber = String.valueOf(number);
        invalidate(); // 重新绘制视图
    }

    /**
     * A null string makes number.length() in drawNumberAtCorner throw NullPointerException on the
     * next draw.
     */
    public void setLeftNumber(String number) {
        this.leftNumber = number;
        invalidate();
    }

    // 公共方法：设置右上角数字
    public void setRightNumber(int number) {
        this.rightNumber = String.valueOf(number);
        invalidate();
    }

    public void setRightNumber(String number) {
        this.rightNumber = number;
        invalidate();
    }

    // 公共方法：同时设置两个数字
    public void setNumbers(int leftNum, int rightNum) {
        this.leftNumber = String.valueOf(leftNum);
        this.rightNumber = String.valueOf(rightNum);
        invalidate();
    }

    /**
     * Same null rule as the single setters: either null string fails at draw time.
     */
    public void setNumbers(String leftNum, String rightNum) {
        this.leftNumber = leftNum;
        this.rightNumber = rightNum;
        invalidate();
    }

    // 获取左上角数字
    public String getLeftNumber() {
        return leftNumber;
    }

    // 获取右上角数字
    public String getRightNumber() {
        return rightNumber;
    }

    // 设置数字大小
    public void setTextSize(float sizeInPixels) {
        numberPaint.setTextSize(sizeInPixels);
        invalidate();
    }

    // 设置数字颜色
    public void setTextColor(int color) {
        numberPaint.setColor(color);
        invalidate();
    }

    // 设置背景颜色
    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    // 设置内边距
    public void setNumberPadding(int padding) {
        // The value is in pixels and only triggers a redraw, with no re-measure. Both boxes move
        // by the new inset.
        this.padding = padding;
        invalidate();
    }
}

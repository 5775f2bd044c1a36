/*
 * Span that stands for a single character of a fill-in question and draws, in its place, the
 * entered text above an underline. getSize works out and caches the width: at least MIN_EMS glyph
 * widths, growing with the text. draw uses that cached width, and SpansManager reads it through
 * getWidth to size the input box.
 */
package com.lorlaro.sport.common.fillInUtil;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * 填空题的空：画出已填的文字和下划线，宽度随文字变化（最少 MIN_EMS 个字宽）；
 * 选中时下划线高亮
 */
public class ReplaceSpan extends ReplacementSpan {

    public interface OnClickListener {
        void OnClick(TextView tv, int index, ReplaceSpan span);
    }

    private static final int MIN_EMS = 4;
    private static final int LINE_COLOR = Color.parseColor("#999999");
    private static final int CHECKED_COLOR = Color.parseColor("#446BEB");

    /**
     * 空中已填的文字
     */
    public String mText = "";
    /**
     * The blank's position among the question's blanks, as assigned by SpansManager, and passed
     * back through OnClick.
     */
    public final int id;
    /**
     * Package-private; SpansManager.setSpanChecked sets it to pick the underline color.
     */
    boolean checked;
    /**
     * Cached by getSize and read by draw and getWidth; it stays 0 until the span is first
     * measured.
     */
    private int mWidth;

    public ReplaceSpan(int id) {
        this.id = id;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // If "字" measures 20 px, the minimum is 80 px; text 100 px wide gives 100 + 20 = 120 px,
        // leaving one glyph of padding.
        float min = paint.measureText("字") * MIN_EMS;
        mWidth = (int) Math.max(min, paint.measureText(mText == null ? "" : mText) + paint.measureText("字"));
        if (fm != null) {
            // Copies the paint's metrics into fm, so lines holding a blank keep the surrounding
            // text's line height.
            paint.getFontMetricsInt(fm);
        }
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        if (mText != null && mText.length() > 0) {
            float textWidth = paint.measureText(mText);
            // The text is centered horizontally within the blank's width.
            canvas.drawText(mText, x + (mWidth - textWidth) / 2, y, paint);
        }
        paint.setColor(checked ? CHECKED_COLOR : LINE_COLOR);
        // The underline sits half a descent below the baseline.
        float lineY = y + paint.descent() / 2;
        canvas.drawLine(x, lineY, x + mWidth, lineY, paint);
        // The paint is shared with the rest of the text, so its color is restored.
        paint.setColor(color);
    }
}

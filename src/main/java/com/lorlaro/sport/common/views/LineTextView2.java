/*
 * Draws a list of strings in two columns on its own canvas, even indices on the left and odd ones
 * on the right, one row per pair. setText splits one string into single characters and setTexts
 * takes a list. Both rebuild the TextPaint, measure a reference glyph for row height and column
 * offset, then request layout and a redraw. onMeasure derives the height from the item count, and
 * onDraw reapplies padding through init before drawing the items.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;

import java.util.List;

public class LineTextView2 extends TextView {

    /**
     * Created by setText or setTexts; ce, drawText and the height math rely on one of them having
     * run first.
     */
    private TextPaint p;
    private String str;
    private int textSize = 15;
    private int innerSpace;
    private String[] texts;
    private int oneWidth;
    private int oneHight;
    private int viewWidth;
    private int viewHight;
    private int num;
    private Context context;
    /**
     * Left column width: one glyph in setText mode, or the measured width of a fixed sample label
     * in setTexts mode. The right column starts 10dp after it.
     */
    private int w1 = 0;

    public LineTextView2(Context context) {
        super(context);

        this.context = context;
        init();

    }

    public LineTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        init();
        drawText(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken straight from the spec; only the height is computed.
        int measure = measure(heightMeasureSpec);
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measure);

    }

    // 两个一行，按个数计算高度
    private int measure(int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Row height is one glyph plus top and bottom padding, and the row count is num / 2
        // rounded up: 1-2 items give 1 row, 3-4 give 2, up to 11-12 giving 6, and more than 12 are
        // capped at 7 rows. Zero items still get one row.
        if (num > 2 && num <= 4) {
            height = (oneHight + getPaddingTop() + getPaddingBottom()) * 2;
        } else if (num <= 2) {
            height = oneHight + getPaddingTop() + getPaddingBottom();
        } else if (num > 12) {
            height = (oneHight + getPaddingTop() + getPaddingBottom()) * 7;
        } else if (num > 10) {
            height = (oneHight + getPaddingTop() + getPaddingBottom()) * 6;
        } else if (num > 8) {
            height = (oneHight + getPaddingTop() + getPaddingBottom()) * 5;
        }else if (num > 6) {
            height = (oneHight + getPaddingTop() + getPaddingBottom()) * 4;
        }else if (num > 4) {
            height = (oneHight + getPaddingTop() + getPaddingBottom()) * 3;
        }

        return height;
    }

    private void drawText(Canvas canvas) {
        if (num == 0) {
            return;
        }
        innerSpace = dip2px(getContext(), 10);

        // The gap is half the vertical padding, and each baseline sits one glyph height plus that
        // gap below the previous one: a 30px glyph and 30px top padding put baselines at 45px,
        // 90px and 135px.
        int jianGe = (viewHight - oneHight) / 2;
        int y = oneHight + jianGe;
        int real_y;
        for (int i = 0; i < num; i++) {
            real_y = (i / 2 + 1) * y;
            if (i % 2 == 0) {
                canvas.drawText(texts[i], getPaddingLeft(), real_y, p);
            } else if (i % 2 == 1) {
                canvas.drawText(texts[i], getPaddingLeft() + innerSpace + w1, real_y, p);
            }

        }

    }

    private void init() {
        // Fixed padding of 10dp at the top and right, applied on every draw, replaces any padding
        // set in layout XML.
        setPadding(0, dip2px(context, 10), dip2px(context, 10), 0);
        viewWidth = getWidth();
        //每一行的高度（包括文字高度和上下padding）
        viewHight = oneHight + getPaddingBottom() + getPaddingTop();

    }

    /**
     * A String argument resolves to this overload instead of TextView.setText(CharSequence), so
     * the base TextView text stays as it was; null is ignored.
     */
    public void setText(String text) {
        if (text == null) {
            return;
        }
        p = new TextPaint();
        p.setAntiAlias(true);
        p.setColor(context.getResources().getColor(R.color.black));
        p.setTextSize(dip2px(context, textSize));
        this.str = text;
        num = text.length();
        oneWidth = ce("汉").width();
        w1 = oneWidth;
        // Only the first character's bounds are measured, so the row height follows the first
        // item.
        oneHight = ce(text).height();
        String[] ts = new String[num];
        for (int i = 0; i < ts.length; i++) {
            ts[i] = text.substring(i, i + 1);
        }
        texts = ts;
        requestLayout();
        invalidate();
    }

    public void setTexts(List<String> texts) {
        if (texts == null || texts.size() == 0) {
            return;
        }
        p = new TextPaint();
        p.setAntiAlias(true);
        p.setColor(context.getResources().getColor(R.color.black));
        p.setTextSize(dip2px(context, textSize));
        num = texts.size();
        oneWidth = ce("汉").width();
        oneHight = ce(texts.get(0)).height();
        String[] ts = texts.toArray(new String[0]);
        this.texts = ts;

        // The column width is fixed by this sample text rather than by the widest item.
        w1 = (int) p.measureText("选择题：22题");

        requestLayout();
        invalidate();
    }

    /**
     * Only text given to setText is laid out again at the new size; a list from setTexts keeps the
     * old size until it is set again.
     */
    public void setTestSize(int p) {//控件内文字大小，单位是dp
        this.textSize = p;
        if (str != null) {
            setText(str);

        }
    }

    //得到第一个字符的边框
    public Rect ce(String s) {

        // An empty string yields an empty rect; any other string needs p to have been created
        // already.
        Rect rect = new android.graphics.Rect();
        if (!s.isEmpty()) {
            p.getTextBounds(s, 0, 1, rect);
        }
        return rect;
    }

    /**
     * dip转换成px
     */
    public static int dip2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.625 is 26.25 + 0.5, which truncates to
        // 26.
        return (int) (dip * scale + 0.5f);
    }

}

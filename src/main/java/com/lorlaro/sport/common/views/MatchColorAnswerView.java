/*
 * Paints one filled square per non-null bean, left to right, each square as tall and wide as the
 * view with a quarter-height gap between them. The list is kept by reference and only read in
 * onDraw, so changes made to it later appear on the next redraw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.modules.practice.beans.MatchAnswerColorBean;

import java.util.List;

/**
 * A row of colour swatches, one per answer colour (the bean's colour string when set, else its
 * colour int).
 */
public class MatchColorAnswerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<MatchAnswerColorBean> colors;

    public MatchColorAnswerView(Context context) {
        this(context, null);
    }

    public MatchColorAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchColorAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMatchColor(List<MatchAnswerColorBean> colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * TextUtils.isEmpty covers both null and empty, so the string is parsed only when present. A
     * string that parseColor rejects falls back to the int field rather than failing the draw.
     */
    private static int colorOf(MatchAnswerColorBean bean) {
        if (!TextUtils.isEmpty(bean.colors)) {
            try {
                return Color.parseColor(bean.colors);
            } catch (IllegalArgumentException ignored) {
                // falls back to the int colour
            }
        }
        return bean.color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors == null || colors.isEmpty()) {
            return;
        }
        // Squares are sized from the height alone; the view's width is not consulted, so swatches
        // past the right edge are clipped.
        float size = getHeight();
        float gap = size / 4f;
        float x = 0;
        for (MatchAnswerColorBean bean : colors) {
            // A null bean is skipped without advancing x, so it leaves no empty slot in the row.
            if (bean == null) {
                continue;
            }
            paint.setColor(colorOf(bean));
            canvas.drawRect(x, 0, x + size, size, paint);
            // For height 40 the gap is 10, so squares cover x 0-40, 50-90, 100-140 and so on.
            x += size + gap;
        }
    }
}

package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a rhythm answer on one time line: the question's beats (rhythm_file) as bars on the upper
 * row and the student's taps (answer) as dots on the lower row. All three strings are
 * comma-separated lists; rhythm_file and answer hold times in ms from the start, detail holds one
 * mark per beat, "1" for a beat that was hit (green) and "0" for one missed (red). Entries that are
 * not numbers are left out.
 */
public class VisualBitView extends View {

    private final List<Long> beats = new ArrayList<>();
    private final List<Long> taps = new ArrayList<>();
    private final List<String> marks = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VisualBitView(Context context) {
        this(context, null);
    }

    public VisualBitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#E3E3E3"));
        linePaint.setStrokeWidth(dp2px(1));
        beatPaint.setStrokeWidth(dp2px(3));
        beatPaint.setStrokeCap(Paint.Cap.ROUND);
        tapPaint.setColor(Color.parseColor("#FF9A2E"));
    }

    public void setViewData(String answer, String rhythm_file, String detail) {
        parseTimes(rhythm_file, beats);
        parseTimes(answer, taps);
        marks.clear();
        if (detail != null) {
            for (String mark : detail.split(",")) {
                marks.add(mark.trim());
            }
        }
        requestLayout();
        invalidate();
    }

    private static void parseTimes(String value, List<Long> out) {
        out.clear();
        if (value == null) {
            return;
        }
        for (String item : value.split(",")) {
            try {
                out.add((long) Double.parseDouble(item.trim()));
            } catch (NumberFormatException ignored) {
                // not a time
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : dp2px(80);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float padding = dp2px(16);
        float width = getWidth() - 2 * padding;
        if (width <= 0) {
            return;
        }
        long span = 1;
        for (long t : beats) {
            span = Math.max(span, t);
        }
        for (long t : taps) {
            span = Math.max(span, t);
        }
        float beatRow = getHeight() / 3f;
        float tapRow = getHeight() * 2 / 3f;
        float barHalf = dp2px(8);
        canvas.drawLine(padding, beatRow, padding + width, beatRow, linePaint);
        canvas.drawLine(padding, tapRow, padding + width, tapRow, linePaint);
        for (int i = 0; i < beats.size(); i++) {
            String mark = i < marks.size() ? marks.get(i) : "";
            beatPaint.setColor("1".equals(mark) ? Color.parseColor("#74DEB3")
                    : "0".equals(mark) ? Color.parseColor("#F25B5B") : Color.parseColor("#3F80F6"));
            float x = padding + width * beats.get(i) / span;
            canvas.drawLine(x, beatRow - barHalf, x, beatRow + barHalf, beatPaint);
        }
        float radius = dp2px(4);
        for (long t : taps) {
            canvas.drawCircle(padding + width * t / span, tapRow, radius, tapPaint);
        }
    }

    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

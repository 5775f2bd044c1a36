/*
 * onDraw strokes a thin grey ring centred in the view and then lets the normal text drawing run;
 * the constructor forces centred gravity so the text sits inside the ring.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn on a round background (the answer-sheet numbers).
 */
public class CircleTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(android.view.Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#CCCCCC"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shrinks the radius by the stroke width so the stroke stays inside the view; a 40 px view
        // at density 2 gets r = 20 - 2 = 18.
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        // The ring is drawn before the text so the text paints over it.
        super.onDraw(canvas);
    }
}

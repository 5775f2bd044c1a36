/*
 * Draws an on/off switch and keeps its state in the public is_on field. A click runs toggle, which
 * flips the state, redraws and then reports the new value to the single OnToggleChanged listener.
 * onMeasure asks for 50 by 30 dp. onDraw paints the track, an inner white fill when the switch is
 * off, and an outlined knob at the left or right end.
 */
package com.lorlaro.sport.common.views.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Switch drawn as a rounded track with a round knob: knob right on a coloured track when on, left
 * on a grey track when off. A tap or toggleOn() changes the state and tells OnToggleChanged;
 * setToggleOn()/setToggleOff() set the state without telling it.
 */
public class ToggleButton extends View {
    /** The on/off state; callers may also set it directly. */
    public boolean is_on = false;
    /**
     * A single listener: setting a new one replaces the old one, and null stops the reports.
     */
    private OnToggleChanged listener;
    private int onColor = Color.parseColor("#4EBA6A");
    private int offBorderColor = Color.parseColor("#DADBDA");
    private int spotColor = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    private void toggle() {
        is_on = !is_on;
        invalidate();
        if (listener != null) {
            listener.onToggle(is_on);
        }
    }

    /**
     * Reports even when the switch was already on, so the listener can receive true twice in a
     * row.
     */
    public void toggleOn() {
        setToggleOn();
        if (listener != null) {
            listener.onToggle(is_on);
        }
    }

    public void setToggleOn() {
        is_on = true;
        invalidate();
    }

    public void setToggleOff() {
        is_on = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return is_on;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50 by 30 dp wish unless the parent forces or caps a size, e.g. 150
        // by 90 px at density 3.
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the height makes both track ends full semicircles.
        float radius = h / 2f;
        // The border is one fifteenth of the height but at least 2px, e.g. 6px for a 90px height.
        float border = Math.max(2f, h / 15f);
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(is_on ? onColor : offBorderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // When off, a white round rect inset by the border leaves only a grey ring around the
        // track.
        if (!is_on) {
            paint.setColor(Color.WHITE);
            rect.set(border, border, w - border, h - border);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }
        float spotRadius = radius - border;
        // The knob centre sits one radius from the left or right edge, e.g. x 45 or w - 45 for a
        // 90px height.
        float cx = is_on ? w - radius : radius;
        paint.setColor(offBorderColor);
        // A grey circle 1px larger is drawn first, giving the white knob a thin outline.
        canvas.drawCircle(cx, radius, spotRadius + 1, paint);
        paint.setColor(spotColor);
        canvas.drawCircle(cx, radius, spotRadius, paint);
    }
}

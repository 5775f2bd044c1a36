/*
 * Builds one GradientDrawable in the constructor from the rtv_ styled attributes and keeps it as
 * the background. onSizeChanged sets its corners. The colour setters change fill or border on that
 * same drawable and reattach it if the background was replaced. Pressed dimming lives in
 * onTouchEvent and touches only alpha, so the normal TextView touch handling still runs.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlaro.sport.R;

/**
 * TextView on a rounded background whose fill and border colours the callers set. With
 * show_click_state on, the view dims while pressed. A radius of 0 (the default) gives half the
 * height, a pill shape.
 */
public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable mBackground = new GradientDrawable();
    private float mRadius;
    public boolean show_click_state = false;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        // A radius of 0 or less means pill mode, resolved in onSizeChanged once the height is
        // known.
        mRadius = a.getDimension(R.styleable.RoundTextView_rtv_radius, 0);
        mBackground.setColor(a.getColor(R.styleable.RoundTextView_rtv_backgroundColor, Color.TRANSPARENT));
        int borderWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rtv_borderWidth, 0);
        // The border colour is read only for a positive width; with no width there is no stroke at
        // all.
        if (borderWidth > 0) {
            mBackground.setStroke(borderWidth, a.getColor(R.styleable.RoundTextView_rtv_borderColor, Color.TRANSPARENT));
        }
        a.recycle();
        setBackground(mBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 48px-high view with no radius gets 24, a pill; a set radius stays fixed whatever the
        // size.
        mBackground.setCornerRadius(mRadius > 0 ? mRadius : h / 2f);
    }

    public void setBackgroungColor(int color) {
        mBackground.setColor(color);
        if (getBackground() != mBackground) {
            setBackground(mBackground);
        }
        invalidate();
    }

    public void setBoradColor(int color, int width) {
        mBackground.setStroke(width, color);
        if (getBackground() != mBackground) {
            setBackground(mBackground);
        }
        invalidate();
    }

    /**
     * Turning dimming off also restores full opacity, in case the view is dimmed at that moment.
     */
    public void setShow_click_state(boolean show_click_state) {
        this.show_click_state = show_click_state;
        if (!show_click_state) {
            setAlpha(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled views never dim. Only DOWN, UP and CANCEL change alpha, so a finger sliding off
        // stays dimmed until it is released.
        if (show_click_state && isEnabled()) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                setAlpha(0.7f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setAlpha(1f);
            }
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Keeps one GradientDrawable as the layout's background and re-rounds it on every size change
 * through cornerRadius, a hook that subclasses override. The default radius is half the shorter
 * side, which gives pill ends: a 300×80 layout gets radius 40. setBackgroungColor recolours that
 * same drawable and puts it back if something else had replaced the background.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout on a rounded (pill-ended) background whose colour the callers set.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final GradientDrawable background = new GradientDrawable();

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts transparent, so nothing shows until a colour is set.
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(cornerRadius(w, h));
    }

    protected float cornerRadius(int w, int h) {
        return Math.min(w, h) / 2f;
    }

    public void setBackgroungColor(int color) {
        background.setColor(color);
        if (getBackground() != background) {
            setBackground(background);
        }
        invalidate();
    }
}

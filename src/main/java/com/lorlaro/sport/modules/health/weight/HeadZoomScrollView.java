/*
 * Adds two things to ScrollView. Each scroll change is forwarded to an optional listener. When the
 * view is at the top, a downward pull scales the header up from its top edge while the content
 * view moves down by the same amount of growth. On release, an animator brings the scale back to 1
 * and the content with it. startY and zooming carry the pull between the touch events of one
 * gesture.
 */
package com.lorlaro.sport.modules.health.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll and, when pulled down at the top, enlarges the zoom view (the
 * header image), which springs back on release.
 */
public class HeadZoomScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener onScrollListener;
    private View zoomView;
    private View llContent;
    private float startY;
    private boolean zooming;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    /** The content below the header: it moves down as far as the enlarged header grows. */
    public void setLl_content(View llContent) {
        this.llContent = llContent;
    }

    private void followZoom(float scale) {
        if (llContent != null) {
            // For example, a 400 px header at scale 1.25 grows by 100 px, so the content is moved
            // down 100 px to stay below it.
            llContent.setTranslationY(zoomView.getHeight() * (scale - 1));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The pull starts on the first move seen while scrolled to the top. That move
                    // only records startY and is passed on to the ScrollView.
                    if (!zooming) {
                        if (getScrollY() == 0) {
                            startY = ev.getY();
                            zooming = true;
                        }
                        break;
                    }
                    float dy = ev.getY() - startY;
                    if (dy > 0 && zoomView.getHeight() > 0) {
                        // Half the finger travel is added to the height. For example, with a 400
                        // px header and a dy of 200 px, the scale is 1 + 200 * 0.5 / 400 = 1.25.
                        float scale = 1 + dy * 0.5f / zoomView.getHeight();
                        // The pivot is at the top edge, so the header grows downward. The X pivot
                        // stays at the default centre.
                        zoomView.setPivotY(0);
                        zoomView.setScaleX(scale);
                        zoomView.setScaleY(scale);
                        followZoom(scale);
                        // The event is consumed so the ScrollView does not also scroll. An upward
                        // move, with dy of 0 or less, falls through and scrolls normally.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    zooming = false;
                    if (zoomView.getScaleY() > 1) {
                        // Animates from the current scale back to 1 over 200 ms, moving the
                        // content in step through followZoom.
                        ValueAnimator animator = ValueAnimator.ofFloat(zoomView.getScaleY(), 1f).setDuration(200);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float s = (float) animation.getAnimatedValue();
                                zoomView.setScaleX(s);
                                zoomView.setScaleY(s);
                                followZoom(s);
                            }
                        });
                        animator.start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}

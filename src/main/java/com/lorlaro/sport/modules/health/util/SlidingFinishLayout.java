/*
 * Lets a right swipe dismiss the layout. onInterceptTouchEvent takes the gesture away from child
 * views once it moves right past the touch slop. onTouchEvent then drags the content along and
 * decides on release whether to slide it off or back. downX and sliding are shared between the two
 * methods for the span of one gesture.
 */
package com.lorlaro.sport.modules.health.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of the lock-screen player (LockActivity): a swipe to the right over more than a third of
 * the width slides the content away and reports onSlidingFinish; a shorter swipe springs back.
 */
public class SlidingFinishLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private boolean sliding;
    private OnSlidingFinishListener onSlidingFinishListener;

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    public SlidingFinishLayout(Context context) {
        this(context, null);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        onSlidingFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                // The flag is reset for each gesture, so a leftover value from an earlier swipe
                // cannot make this one steal events.
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a rightward move counts. A leftward move, or one with little horizontal
                // travel, leaves the events with the children.
                if (ev.getRawX() - downX > touchSlop) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Returning true keeps the later move and up events coming here when no child took
                // the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (dx > touchSlop) {
                    sliding = true;
                }
                if (sliding) {
                    // The translation is clamped at 0, so dragging back past the start point never
                    // moves the content left.
                    setTranslationX(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, with a width of 900 px the threshold is 300 px. Releasing 350 px
                // right of downX moves the content a full width and fires the listener, while
                // releasing at 200 px puts it back. A cancel is judged the same way.
                if (sliding && event.getRawX() - downX > getWidth() / 3f) {
                    setTranslationX(getWidth());
                    if (onSlidingFinishListener != null) {
                        onSlidingFinishListener.onSlidingFinish();
                    }
                } else {
                    setTranslationX(0);
                }
                sliding = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

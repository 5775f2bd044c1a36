/*
 * An image view that, while isLongOnClick is true, consumes every touch and reports only press and
 * release to a TouchListener. While the flag is false, it handles touches as a normal view.
 * setLongOnClick and setListener must both be called before the press/release mode works.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorlaro.sport.common.listener.TouchListener;

import timber.log.Timber;

public class BottonTouchView extends AppCompatImageView {
    private Context context;
    public boolean isLongOnClick = false;

    public BottonTouchView(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public BottonTouchView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BottonTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the flag is off, normal click handling and listeners apply.
        if(!isLongOnClick){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Timber.e("ACTION_DOWN");
                // listener is called with no null check, so it must be set before isLongOnClick is
                // turned on.
                listener.motionDown();
                break;
            case MotionEvent.ACTION_UP:
                Timber.e("ACTION_UP");
                listener.motionUp();
                break;
            default:
                break;
        }
        // All events are consumed in this mode, including moves and cancels, so normal click
        // handling does not run.
        return true;
    }

    TouchListener listener;

    public boolean isLongOnClick() {
        return isLongOnClick;
    }

    public void setLongOnClick(boolean longOnClick) {
        isLongOnClick = longOnClick;
    }

    public TouchListener getListener() {
        return listener;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }
}

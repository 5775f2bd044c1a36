/*
 * Extends the AppCompat toolbar with an optional back control, built in the constructor only when
 * the styled attribute at index 0 names a resource. The control is a 54x44 dp RelativeLayout
 * holding a 44x44 dp ImageButton aligned right. Because the button takes no touches, the
 * container's listener handles every gesture. It dims the button on press and undims it when the
 * finger leaves the button or lifts. On a lift inside the container it runs the back action at
 * most once per DELAY ms, tracked in lastClickTime: the registered listener if set, otherwise
 * AppManager's finishActivity().
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

public class MyToolBar extends Toolbar {
    public static final String TAG = "MyToolBar";

    /**
     * Minimum gap in milliseconds between two accepted back taps; with lastClickTime starting at 0
     * the first tap always passes.
     */
    public final int DELAY = 1000;
    private long lastClickTime = 0;

    Context mContext;

    private int backNavigationIconRes;

    ImageButton backImageButton;

    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the constructor stops before reading attributes, so the preview
        // shows a plain toolbar and no TypedArray is obtained or recycled.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyToolBar);
        // Index 0 is the first attribute of the MyToolBar styleable; 0 means it is unset, and then
        // neither the container nor backImageButton is created.
        backNavigationIconRes = a.getResourceId(0, 0);

        if (backNavigationIconRes != 0) {
            RelativeLayout relativeLayout = new RelativeLayout(context);

            backImageButton = new ImageButton(context);
            backImageButton.setBackgroundResource(backNavigationIconRes);

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 54), DisplayUtil.dp2px(context, 44));
            relativeLayout.setLayoutParams(rl);

            RelativeLayout.LayoutParams layoutParams;

            if (DisplayUtil.getWidthInDp(context) >= 800){
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 44), DisplayUtil.dp2px(context, 44));
            }else{
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 44), DisplayUtil.dp2px(context, 44));
            }

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // A disabled, non-clickable button does not consume touches, so they fall through to
            // the container's listener below.
            backImageButton.setEnabled(false);
            backImageButton.setClickable(false);
            relativeLayout.addView(backImageButton, layoutParams);
            addView(relativeLayout, rl);

            relativeLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            backImageButton.setAlpha(0.5f);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Event coordinates are relative to the container, the same space as
                            // the button's bounds; with the button aligned right in a 54 dp box it
                            // spans about 10 to 54 dp, so sliding to x = 5 dp undims it.
                            if (event.getX() > (backImageButton.getRight())
                                    || event.getX() < (backImageButton.getLeft())
                                    || event.getY() > (backImageButton.getBottom())
                                    || event.getY() < backImageButton.getTop()) {
                                backImageButton.setAlpha(1f);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            backImageButton.setAlpha(1f);
                            long currentTime = System.currentTimeMillis();
                            //  防止重复点击
                            // A release outside the back area is no tap.
                            boolean inside = event.getX() >= 0 && event.getX() <= v.getWidth()
                                    && event.getY() >= 0 && event.getY() <= v.getHeight();
                            // Example: lifts at t and t + 800 ms run the action once; only
                            // accepted taps move lastClickTime, so a lift at t + 1200 ms runs it
                            // again.
                            if (inside && currentTime - lastClickTime > DELAY) {
                                lastClickTime = currentTime;
                                if (onBackNavigationIconClickListener == null) {
                                    AppManager.getAppManager().finishActivity();
                                } else {
                                    onBackNavigationIconClickListener.onBackNavigationIconClick();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Claiming every event keeps the rest of the gesture after ACTION_DOWN coming
                    // to this listener.
                    return true;
                }});
        }
        a.recycle();
    }

    /**
     * Null selects the AppManager fallback; the field is read on every accepted tap, so it can be
     * changed at any time.
     */
    public OnBackNavigationIconClickListener onBackNavigationIconClickListener;

    public void setOnBackNavigationIconClickListener(OnBackNavigationIconClickListener onBackNavigationIconClickListener) {
        this.onBackNavigationIconClickListener = onBackNavigationIconClickListener;
    }

    public interface OnBackNavigationIconClickListener {
        void onBackNavigationIconClick();
    }

    /**
     * backImageButton exists only when the icon attribute was set, so call this and setBackGone()
     * only in that case. A disabled container gets no call of its touch listener, so no back.
     */
    public void setBackNavigationIconEnable(boolean isEnable) {
        backImageButton.setEnabled(isEnable);
        ((View) backImageButton.getParent()).setEnabled(isEnable);
    }

    /**
     * Hides only the button; the container and its touch listener stay in the toolbar.
     */
    public void setBackGone() {
        backImageButton.setVisibility(GONE);
    }
}

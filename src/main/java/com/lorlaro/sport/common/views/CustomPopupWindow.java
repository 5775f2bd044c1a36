/*
 * Base popup that inflates or takes a content view, sizes it, and makes it focusable with a
 * background chosen by the constructor. Every constructor installs the same touch interceptor,
 * which closes the window on a press below the content. Each also installs a dismiss listener that
 * calls closePopupWindow to restore the host activity's full opacity. initPopuptWindow dims the
 * activity to 0.8 alpha, and each show override calls the subclass hook setBackground once the
 * window is on screen. The context must be a BaseActivity, since every constructor casts it and
 * its window is used for the dimming.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;

public abstract class CustomPopupWindow extends PopupWindow {
    /**
     * Holds the name of the concrete subclass, not of this class.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected BaseActivity context;
    protected View mRootView;

    /**
     * Default size is full width and content height, with a black background at alpha 8 out of
     * 255.
     */
    public CustomPopupWindow(Context context, int layoutId) {
        super(context);
        this.context = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(layoutId, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.argb(8, 000, 000, 000));
        setBackgroundDrawable(dw);
        // Only this constructor also calls setBackground during construction, which runs before
        // any subclass fields are assigned.
        setBackground();
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press whose y lies below the content's bottom edge counts as outside: the
                // window is dismissed and the event consumed. Any other event returns false and is
                // handled normally.
                int height = mRootView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after every dismissal, whatever caused it, so the activity is undimmed.
                closePopupWindow();
            }
        });

    }

    public CustomPopupWindow(Context context, int layoutId, int width, int height) {
        super(context);
        this.context = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(layoutId, null);
        setContentView(mRootView);
        setWidth(width);
        setHeight(height);

        setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.argb(16, 000, 000, 000));
        setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mRootView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });

    }

    public CustomPopupWindow(Context context, int layoutId, int width, int height,boolean isVoice) {
        super(context);
        this.context = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(layoutId, null);
        setContentView(mRootView);
        setWidth(width);
        setHeight(height);

        setFocusable(true);
        // Takes the background from the bg_chose_account drawable rather than a color;
        // ChoseAccountPopupWindow uses this constructor.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_chose_account));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mRootView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });

    }

    /**
     * Takes a ready-made content view instead of a layout id, and uses the given color as the
     * background.
     */
    public CustomPopupWindow(Context context, View mRootView, int width, int height, int background_color) {
        super(context);
        this.context = (BaseActivity) context;
        this.mRootView = mRootView;
        setContentView(mRootView);
        setWidth(width);
        setHeight(height);

        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(background_color);
        setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field is named explicitly because the parameter mRootView shadows it; both
                // refer to the same view here.
                int height = CustomPopupWindow.this.mRootView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });

    }

    /**
     * Subclass hook run after each show, for example to change the background once the window is
     * visible.
     */
    protected abstract void setBackground();

    /**
     * 初始化弹出窗口
     */
    protected void initPopuptWindow() {
        // Closing first matters: closePopupWindow sets alpha back to 1.0, so the dimming must come
        // after it or it would be undone.
        closePopupWindow();
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.80f;
        context.getWindow().setAttributes(params);
    }

    protected void setBack() {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.8f;
        context.getWindow().setAttributes(params);
    }

    /**
     * 关闭弹出窗口
     */
    protected void closePopupWindow() {
        // Dismisses only when showing, then always restores full opacity, so it can serve both as
        // an explicit close and from the dismiss listener.
        if (this.isShowing()) {
            this.dismiss();
        }

        // 恢复窗口默认透明度
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 1.0f;
        context.getWindow().setAttributes(params);
    }


    /**
     * Each show method calls the platform show first and then setBackground.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        setBackground();
    }

}

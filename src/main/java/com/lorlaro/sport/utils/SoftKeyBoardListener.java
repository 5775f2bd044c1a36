/*
 * setListener creates an instance that registers a global layout listener on the activity's decor
 * view; that registration is what keeps the instance alive. Each layout pass compares the visible
 * window height with the last recorded one. A drop is reported as the keyboard showing and a rise
 * as it hiding. The recorded height only moves on when an event fires.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 根据窗口可见高度的变化判断软键盘弹出和收起
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero marks the first layout pass: it records the baseline and there is nothing
                // to compare yet.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight || listener == null) {
                    return;
                }
                // 可见高度变化超过 200 像素才算键盘的弹出或收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    // Example: with a baseline of 1800 and a visible height of 1000, show is
                    // reported with 800 and 1000 becomes the new baseline. A later return to 1800
                    // then reports hide with 800.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }
}

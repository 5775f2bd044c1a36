/*
 * Resizes the first child of a content frame so it fits above the soft keyboard. assistActivity
 * attaches a global-layout listener. On each layout pass the listener measures the visible window
 * height. When that height has changed, it sets the child's height and requests a new layout.
 */
package com.lorlaro.sport.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏页面弹出软键盘时，把内容区的高度缩到可见区域，使输入框不被挡住
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams layoutParams;

    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        // content must be a FrameLayout with at least one child, or the cast or the
        // getLayoutParams call on the next line fails.
        childOfContent = ((FrameLayout) content).getChildAt(0);
        layoutParams = childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = childOfContent.getRootView().getHeight();
            int heightDifference = fullHeight - usableHeightNow;
            // A gap larger than a quarter of the root height is taken as a keyboard. With a 2000
            // px root and 1200 px visible, the 800 px gap exceeds 500, so the child gets 1200. A
            // 100 px gap leaves the child at the full 2000.
            layoutParams.height = heightDifference > fullHeight / 4 ? fullHeight - heightDifference : fullHeight;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}

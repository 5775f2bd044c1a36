/*
 * A CoordinatorLayout behavior that moves its child view in step with nested scrolling from any
 * sibling by changing the child's Y translation, not its layout position.
 */
package com.lorlaro.sport.common.wechatpay;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AlwaysExpandedBehavior extends CoordinatorLayout.Behavior<View>{
    /**
     * Nothing is written to consumed, so the scrolling target still scrolls by the whole dy after
     * the child has moved.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // move the child with the scroll, kept between fully hidden and fully shown
        if (dy < 0) {
            child.setTranslationY(Math.max(-child.getHeight(), child.getTranslationY() - dy));
        } else if (dy > 0) {
            child.setTranslationY(Math.min(0, child.getTranslationY() - dy));
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Accepting every nested scroll, on any axis, is what lets onNestedPreScroll receive the
        // deltas at all.
        return true;
    }
}

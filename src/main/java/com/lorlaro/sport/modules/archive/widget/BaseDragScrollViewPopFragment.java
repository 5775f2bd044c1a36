/*
 * Base fragment that turns a downward pull on a ScrollView into drag callbacks for a pop-up,
 * without moving any view itself. onCreate obtains the VelocityTracker that onDestroy recycles,
 * and setDragRecycleView installs a touch listener that reads raw screen Y positions plus a scroll
 * listener that keeps isTop in step with the scroll offset. While isTop holds, a downward move
 * reports its distance through dragPopListener.dragPop. On release, a fast downward motion calls
 * dragFlingClose, and otherwise dragStopPop receives the final distance. With no listener set, the
 * gesture is still tracked but nothing is reported.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ScrollView;

import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.modules.archive.vo.DragPopListener;
import com.lorlaro.sport.utils.DisplayUtil;

public abstract class BaseDragScrollViewPopFragment extends BaseFragment {
    /**
     * Raw screen Y the drag distance is measured from; set on ACTION_DOWN, reset to 0 on release,
     * and a value of 0 or less is re-seeded from the next move.
     */
    float downY;
    /**
     * True while the ScrollView sits at scroll offset 0; it starts true and is only updated by the
     * listener registered on API 23 and above, so on older versions it stays true.
     */
    boolean isTop = true;
    /**
     * Set once a move at the top goes downward and cleared on release; while set, the touch
     * listener consumes events.
     */
    boolean isDraging = false;
    /**
     * Fling threshold, compared against pixels per second, filled from DisplayUtil.dp2px for 150
     * in setDragRecycleView.
     */
    int dp_200;
    DragPopListener dragPopListener;
    VelocityTracker mVelocityTracker;
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVelocityTracker = VelocityTracker.obtain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVelocityTracker.recycle();
    }

    public void setDragPopListener(DragPopListener dragPopListener) {
        this.dragPopListener = dragPopListener;
    }


    /**
     * Set after a fling close so that dragStopPop is not sent for that release.
     */
    boolean isClose = false;

    public void setDragRecycleView(ScrollView scroll_view) {
        // Example: if dp2px returns 300 here, a release at the top moving down faster than 300
        // px/s counts as a fling.
        dp_200 = DisplayUtil.dp2px(getContext(), 150);
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event, including the down, goes into the tracker so the velocity read on
                // release covers the whole gesture.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // downY follows the finger while scrolled down, so reaching the top
                        // mid-gesture measures the distance from where the top was reached.
                        if (isTop) {
                            float moveY = 0;
                            moveY = event.getRawY();
                            if (downY <= 0) {
                                downY = moveY;
                            }
                            // Example: downY 500 and moveY 620 give 120, which starts the drag;
                            // once dragging, later smaller or negative distances are still
                            // reported so the listener can follow the finger back up.
                            float discation = moveY - downY;
                            if (discation > 0) {
                                isDraging = true;
                            }
                            if (dragPopListener != null && isDraging) {
                                dragPopListener.dragPop(discation);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  " + "discation:" + discation);
                            }
                        } else {
                            downY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDraging = false;
                        float up;
                        up = event.getRawY();
                        float discation = up - downY;
                        // Clearing it lets the next gesture start measuring from its first move
                        // even if its down event is not seen.
                        downY = 0;
                        if(discation>0&&isTop) {
                            //向下滑动速度超过阈值时关闭弹窗
                            mVelocityTracker.computeCurrentVelocity(1000);
                            // After computeCurrentVelocity(1000) the velocity is in pixels per
                            // second, and a positive Y value means downward on screen.
                            if (mVelocityTracker.getYVelocity() > dp_200) {
                                isClose =true;
                                if (dragPopListener != null) {
                                    dragPopListener.dragFlingClose();
                                }
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());
                        }
                        // Snap-back is only reported when no fling close has happened.
                        if (dragPopListener != null &&!isClose) {
                            dragPopListener.dragStopPop(discation);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + up + "  " + "discation:" + discation);
                        }
                        break;

                }
                // Returning true while dragging keeps the ScrollView from scrolling under the
                // drag.
                if (isDraging) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Offset 0 means the content is at its top, the only state in which a downward
                    // pull drags the pop-up.
                    if (v.getScrollY() == 0) {
                        isTop = true;
                    } else {
                        isTop = false;
                    }
                }
            });
        }
    }
}

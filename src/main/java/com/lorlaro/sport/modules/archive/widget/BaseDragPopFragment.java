/*
 * Base fragment that lets a pop-up list be dragged down and flung closed. setDragRecycleView puts
 * a touch listener on the list. While the list is at its top, that listener turns downward finger
 * travel into dragPop calls. On release it either reports a fast downward fling through
 * dragFlingClose or reports the final distance through dragStopPop. A scroll listener keeps isTop
 * current, and a VelocityTracker obtained in onCreate and recycled in onDestroy measures the
 * fling, so setDragRecycleView must be called between those two.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.vo.DragPopListener;
import com.lorlaro.sport.utils.DisplayUtil;

public abstract class BaseDragPopFragment extends BaseFragment {
    DragPopListener dragPopListener;

    public void setDragPopListener(DragPopListener dragPopListener) {
        this.dragPopListener = dragPopListener;
    }

    /**
     * Starts true and changes only on scroll callbacks, so a list that has never scrolled counts
     * as at the top.
     */
    boolean isTop=true;// 是否滚动到顶部了

    boolean isDraging = false;//是否开始滑动

    /**
     * Set by a fling close; while it is true, a release does not call dragStopPop.
     */
    boolean isClose = false;

    public void setDragRecycleView(EasyRecyclerView recycleView) {

        // Fling threshold in pixels per second, converted from 150 dp, e.g. 450 px at density 3.
        dp_200= DisplayUtil.dp2px(getContext(),150);

        recycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Every event goes into the tracker, so the velocity read at release covers the
                // whole gesture.
                mVelocityTracker.addMovement(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(isTop){
                            //手指移动时的Y坐标
                            float moveY = event.getRawY();

                            //初次进入这个ACTION_MOVE事件， 获取此时的坐标
                            if (downY <= 0) {
                                downY = moveY;
                            }

                            //deltay大于0，即手指由上而下滑动
                            float deltay = moveY - downY;

                            // Dragging starts only on downward travel; once it has started, upward
                            // moves are still reported, with a negative deltay.
                            if(deltay>0){
                                isDraging=true;
                            }

                            if (dragPopListener != null && isDraging) {
                                dragPopListener.dragPop(deltay);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  discation:" + deltay);
                            }
                        }else{
                            // While the list is not at the top, downY follows the finger, so a
                            // drag that begins after reaching the top is measured from that point.
                            downY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP://释放时判断是否快速下滑关闭
                    case MotionEvent.ACTION_CANCEL:

                        isDraging=false;

                        float moveY = event.getRawY();

                        //手指移动的距离
                        float deltay = moveY - downY;
                        //回复默认值
                        downY = 0;

                        // Example: a release 300 px below downY at 800 px/s, with dp_200 at 450,
                        // closes the pop-up; at 300 px/s the release falls through to dragStopPop.
                        if(deltay>0 && isTop){
                            mVelocityTracker.computeCurrentVelocity(1000);
                            if(mVelocityTracker.getYVelocity()>dp_200){
                                isClose=true;
                                if (dragPopListener != null) {
                                    dragPopListener.dragFlingClose();
                                }
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());
                        }

                        if (dragPopListener != null && !isClose) {
                            dragPopListener.dragStopPop(deltay);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + moveY + "  discation:" + deltay);
                        }
                        break;
                }
                // Returning true while dragging consumes the event, so the RecyclerView does not
                // scroll during the drag.
                return isDraging ? true : false;
            }
        });

        recycleView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(-1)) {//还能向上滚动，未到顶部
                    Log.i(TAG, "direction -1: true");
                    isTop=false;

                } else {//顶部
                    Log.i(TAG, "direction -1: false");
                    isTop=true;
                }
            }
        });
    }

    float downY; //手指第一次触摸的坐标
    /**
     * Holds 150 dp in pixels, despite its name.
     */
    int dp_200;
    VelocityTracker mVelocityTracker;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVelocityTracker=VelocityTracker.obtain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVelocityTracker.recycle();
    }

}

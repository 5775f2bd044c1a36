/*
 * Base activity for a bottom pop-up panel with a ScrollView that slides in, can be pulled down by
 * changing its top margin, and slides out to finish. initData takes cur_top_margin as the resting
 * margin and reads the screen height, then initView starts the panel that far below its place,
 * animates it up, and always wires drag handling. The ScrollView's touch listener moves the panel
 * through dragPop while the content is at its top. On release, a fast downward fling leaves
 * through dragFlingClose, and anything else animates back to rest through dragStopPop. Back
 * presses and taps on fl_bg use the same slide-out as a fling.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.RoundRelativeLayout;
import com.lorlaro.sport.utils.DisplayUtil;

public abstract class BaseScrollViewPopActivity extends BaseActivity {

    /**
     * Starts true and is only updated by the scroll listener registered on API 23 and above, so on
     * older versions every downward move can drag the panel.
     */
    boolean isTop = true;
    boolean isDraging = false;
    float downY;
    int dp_200;
    /**
     * Obtained in the constructor and recycled in onDestroy, so one tracker serves every gesture
     * of this activity instance.
     */
    VelocityTracker mVelocityTracker;

    public BaseScrollViewPopActivity() {
        mVelocityTracker = VelocityTracker.obtain();
    }


    /**
     * Package-visible so the binding class in this package can assign it; rl_pop's layout params
     * are cast to FrameLayout.LayoutParams below, so its parent must be a FrameLayout.
     */
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.rl_pop)
    RoundRelativeLayout rl_pop;
    /**
     * Distance the panel slides in and out, from DisplayUtil.getHeightInPx in initData.
     */
    private int hight;
    int screen;
    private int dp_100;
    /**
     * Resting top margin; a subclass must set it before initData runs, when it is copied into
     * dp_100.
     */
    public int cur_top_margin;
    boolean isClose = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // dp_100 stays fixed from here on and is both the snap-back target and the lowest margin a
        // drag may set.
        dp_100 = cur_top_margin;
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The panel is pushed down before the delayed slide so it does not show at its final place
        // during the 300 ms delay; with hight unset the slide covers no distance.
        rl_pop.setTranslationY(hight);
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(rl_pop, "translationY", hight, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(animator);
        animatorSet.setDuration(500);
        animatorSet.setStartDelay(300);
        animatorSet.start();
        // Drag handling depends on the tracker and on dp_100, so it is wired only after both
        // exist.
        setDragScrollView(scroll_view);
    }

    @Override
    protected void initEvent() {

        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(rl_pop, "translationY", 0, hight);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        mVelocityTracker.recycle();
        super.onDestroy();
    }


    /**
     * Example: with a resting margin of 150, a distance of 60 sets a top margin of 210, while a
     * distance of -20 would give 130, below dp_100, and leaves the margin unchanged.
     */
    public void dragPop(float discation) {
        if (cur_top_margin + discation >= dp_100) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + discation);
            rl_pop.requestLayout();
        }
    }


    /**
     * Resets cur_top_margin to rest and animates the current top margin back to dp_100 over 300
     * ms, reading fresh layout params on each frame.
     */
    public void dragStopPop(float dragactive) {
        cur_top_margin = dp_100;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = ValueAnimator.ofInt(layoutParams.topMargin, dp_100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                layoutParams.topMargin = value;
                rl_pop.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public void dragFlingClose() {
        onBackPressed();
    }

   /**
    * Registers the touch listener that feeds dragPop, dragFlingClose and dragStopPop, plus a
    * scroll listener on API 23 and above that keeps isTop current.
    */
   public void setDragScrollView(ScrollView scroll_view) {
        dp_200 = DisplayUtil.dp2px(this, 150);
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Adding every event, down included, lets the release velocity cover the whole
                // gesture.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isTop) {
                            float moveY = 0;
                            moveY = event.getRawY();
                            // After a release downY is 0, so a move without a fresh down measures
                            // from itself.
                            if (downY <= 0) {
                                downY = moveY;
                            }
                            // Example: downY 300 and moveY 390 give 90, which starts the drag;
                            // once dragging, smaller or negative distances are still passed on.
                            float discation = moveY - downY;
                            if (discation > 0) {
                                isDraging = true;
                            }
                            if (isDraging) {
                                dragPop(discation);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  " + "discation:" + discation);
                            }
                        } else {
                            // When not at the top, the start point follows the finger so the pull
                            // is measured from where the top was reached.
                            downY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDraging = false;
                        float up;
                        up = event.getRawY();
                        float discation = up - downY;
                        downY = 0;
                        if(discation>0&&isTop) {
                            //向下滑动速度超过阈值时关闭弹窗
                            mVelocityTracker.computeCurrentVelocity(1000);
                            // Velocity is in pixels per second and positive means downward;
                            // example: with dp_200 at 300, a release at 500 px/s closes the panel.
                            if (mVelocityTracker.getYVelocity() > dp_200) {
                                isClose =true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());
                        }
                        // Snap-back runs only when no fling close has started the slide-out.
                        if (!isClose) {
                            dragStopPop(discation);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + up + "  " + "discation:" + discation);
                        }
                        break;

                }
                // Returning true while dragging keeps the ScrollView from scrolling under the
                // moving panel.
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
                    // The content is at its top only at scroll offset 0, the one state in which a
                    // pull drags the panel.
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

/*
 * Animates a progress bar toward a target value, using the x position of a linear Scroller as the
 * progress. smoothScrollTo stores the target in an AtomicInteger and may start a scroll.
 * computeScroll, which runs while the view draws after each invalidate, steps progress along the
 * scroll. When a scroll ends, it chains a new one toward a newer target. Once the target reaches
 * the maximum, it hides the bar and resets the target to 0, so the next non-zero call starts again
 * from empty.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import java.util.concurrent.atomic.AtomicInteger;

public class SmoothProgressBar extends ProgressBar {

    private Scroller mScroller;
    private final String TAG = SmoothProgressBar.class.getSimpleName();

    /**
     * 一个动画周期内progress到达的位置
     */
    private AtomicInteger mAtomicInteger = new AtomicInteger();

    public SmoothProgressBar(Context context) {
        super(context);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context, new LinearInterpolator());
    }

    /**
     * @param progress 平滑移动到指定的进度
     */
    public void smoothScrollTo(int progress) {
        // Repeated targets do nothing. A scroll starts here only on the first rise from 0, or when
        // the last scroll has finished and the target went up; in all other cases computeScroll
        // catches up once the running scroll ends.
        if (mAtomicInteger.get() != progress) {
            int prev = mAtomicInteger.getAndSet(progress);
            int curr = mAtomicInteger.get();
            if (prev == 0 && curr > 0) {
                setVisibility(VISIBLE);
                // From a zero target the scroll always starts at 0, not at the bar's current
                // progress.
                mScroller.startScroll(0, 0, curr, 0, dynamicGetAnimationDuration(curr));
                invalidate();
            } else if (mScroller.isFinished() && curr > prev) {
                int dx = curr - prev;
                setVisibility(VISIBLE);
                mScroller.startScroll(prev, 0, dx, 0, dynamicGetAnimationDuration(dx));
                invalidate();
            }
            invalidate();
        }
    }

    /**
     * @param dx dx越大动画时间越大
     * @return 动画执行时间
     */
    private int dynamicGetAnimationDuration(int dx) {
        // Larger jumps run longer: dx 3 gives 80 ms, dx 10 gives 150 ms and dx 50 gives 200 ms.
        return dx <= 5 ? 80 : (dx <= 20 ? 150 : 200);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            int finalX = mScroller.getFinalX();
            // Keeps the progress from passing the scroll's end position.
            currX = Math.min(currX, finalX);
            setProgress(currX);
            // Ending the scroll at its final x sends the next computeScroll into the catch-up
            // branch below.
            if (currX == finalX) {
                mScroller.abortAnimation();
            }
            postInvalidate();
        } else {
            int curr = mAtomicInteger.get();
            // A target raised mid-scroll is reached here, continuing from the current progress.
            if (curr > getProgress()) {
                int dx = curr - getProgress();
                mScroller.startScroll(getProgress(), 0, dx, 0, dynamicGetAnimationDuration(dx));
                postInvalidate();
            } else if (curr >= getMax()) {
                mScroller = new Scroller(getContext(), new LinearInterpolator());
                mAtomicInteger.set(0);
                setVisibility(GONE);
            } else if (curr < getProgress()) {
                setVisibility(VISIBLE);
                mScroller = new Scroller(getContext(), new LinearInterpolator());
                mScroller.startScroll(0, 0, curr, 0, dynamicGetAnimationDuration(
                        curr));
                postInvalidate();
            }
        }
    }
}

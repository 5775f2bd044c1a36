/*
 * Plays a 3-2-1 countdown by chaining three one-second animator sets through recursion. Each set's
 * end callback starts the next number, and when the count reaches zero it calls end.
 */
package com.lorlaro.sport.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

/**
 * 开始运动前的 3、2、1 倒数动画：控件放大淡出三次，每次一秒（文字控件同时显示数字），结束后回调 end
 */
public class CountTimerUtil {

    public interface AnimationState {
        void start();

        void end();

        /** 每个数字的动画结束、下一个数字开始前回调 */
        void repeat();
    }

    public static void start(final View view, final AnimationState state) {
        if (state != null) state.start();
        showNumber(view, 3, state);
    }

    /**
     * Each step scales the view from 1 to 2 and fades it out. The start values are given
     * explicitly, so each number starts at full size and opacity. After the last step the view is
     * left enlarged and invisible.
     */
    private static void showNumber(final View view, final int number, final AnimationState state) {
        if (number <= 0) {
            if (state != null) state.end();
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(number));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 2f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 2f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // repeat fires after 3 and after 2, so twice per run and never after the final 1.
                if (number > 1 && state != null) state.repeat();
                showNumber(view, number - 1, state);
            }
        });
        set.start();
    }
}

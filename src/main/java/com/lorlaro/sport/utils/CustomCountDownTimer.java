/*
 * One-shot timer that runs a Runnable after a delay and can be cancelled.
 */
package com.lorlaro.sport.utils;

import android.os.CountDownTimer;

/**
 * 可停止的倒计时：到点时执行 onFinish
 */
public class CustomCountDownTimer {

    private CountDownTimer timer;

    public CustomCountDownTimer(long millisInFuture, final Runnable onFinish) {
        // The tick interval equals the whole duration, so ticks do nothing and only onFinish
        // matters. Calling start again restarts the full delay.
        timer = new CountDownTimer(millisInFuture, millisInFuture) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onFinish.run();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.cancel();
    }
}

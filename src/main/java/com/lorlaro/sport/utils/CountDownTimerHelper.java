/*
 * Wraps Android's CountDownTimer so a countdown can pause and resume. init sets the total and
 * remaining time. start and resume create a new timer from remainMillis, each tick stores the
 * remaining time, and pause cancels the timer but keeps that value. Only one timer runs at a time,
 * because every new run cancels the previous one.
 */
package com.lorlaro.sport.utils;

import android.os.CountDownTimer;

/**
 * 可暂停、继续和重置的倒计时，每秒回调一次
 */
public class CountDownTimerHelper {

    public interface CountDownListener {
        void onStart();

        void onStop();

        void onPause(long millisUntilFinished);

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long INTERVAL = 1000;

    private CountDownListener listener;
    private CountDownTimer timer;
    private long totalMillis;
    private long remainMillis;

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void init(long millis) {
        // Cancels any running timer first, so a new total never overlaps an old countdown.
        cancel();
        totalMillis = millis;
        remainMillis = millis;
    }

    public void start() {
        run(remainMillis);
        if (listener != null) listener.onStart();
    }

    public void pause() {
        cancel();
        // Reports onStop and then onPause, passing the remaining time from the last tick.
        if (listener != null) {
            listener.onStop();
            listener.onPause(remainMillis);
        }
    }

    public void resume() {
        // Unlike start, this doesn't call onStart, and it does nothing once the countdown has
        // reached zero.
        if (remainMillis > 0) {
            run(remainMillis);
        }
    }

    public void reset() {
        cancel();
        // Restores the full time without notifying the listener or restarting; call start to run
        // again.
        remainMillis = totalMillis;
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void run(long millis) {
        cancel();
        timer = new CountDownTimer(millis, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // remainMillis changes only on ticks, so a pause between ticks later restarts from
                // the last tick's value.
                remainMillis = millisUntilFinished;
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainMillis = 0;
                timer = null;
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }
}

/*
 * Click listener that lets a click through only when at least MIN_CLICK_DELAY_TIME ms have passed
 * since the last accepted click. Subclasses put their handling in onNoDoubleClick.
 */
package com.lorlaro.sport.common;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：距上次响应不足 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at -1000 guarantees the first click passes, because elapsedRealtime is never
     * negative, so the difference is at least 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // The clock is monotonic, so wall-clock changes cannot affect it, and the interval counts
        // from the last accepted click; for example, taps at 0, 600 and 1100 ms fire at 0 and
        // 1100.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

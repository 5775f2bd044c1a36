package com.lorlaro.sport.common.views.banner;

import android.view.View;

/**
 * Click listener that drops a second click coming within MIN_CLICK_DELAY_TIME of the last one.
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = android.os.SystemClock.uptimeMillis();
        if (lastClickTime == 0 || currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

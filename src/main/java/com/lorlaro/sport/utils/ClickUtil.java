/*
 * Lets through at most one click per second across all callers, which share one static timestamp.
 */
package com.lorlaro.sport.utils;

/**
 * 防止连续点击：两次有效点击至少间隔 MIN_DELAY_TIME 毫秒
 */
public class ClickUtil {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // A rejected click doesn't move the timestamp, so the window counts from the last accepted
        // click.
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}

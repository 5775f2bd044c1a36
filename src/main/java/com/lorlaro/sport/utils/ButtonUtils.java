/*
 * Detects a repeated tap on the same button within diff milliseconds, using one shared record of
 * the last tap.
 */
package com.lorlaro.sport.utils;

/**
 * 同一个按钮在 diff 毫秒内的重复点击
 */
public class ButtonUtils {

    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long now = System.currentTimeMillis();
        // Every call updates the record, so a tap on another button resets it. With diff 500, taps
        // 300 ms apart keep returning true.
        boolean fast = lastButtonId == buttonId && now - lastClickTime < diff;
        lastClickTime = now;
        lastButtonId = buttonId;
        return fast;
    }
}

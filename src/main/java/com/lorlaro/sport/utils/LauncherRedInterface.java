/*
 * Sets the launcher icon badge count to num; what the boolean result means is left to each
 * implementation.
 */
package com.lorlaro.sport.utils;

import android.content.Context;

/**
 * 桌面图标角标
 */
public interface LauncherRedInterface {
    boolean setLauncherRedNum(int num, Context context);
}

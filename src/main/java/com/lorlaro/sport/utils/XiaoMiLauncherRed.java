/*
 * Implements LauncherRedInterface by returning true for any count without doing anything.
 */
package com.lorlaro.sport.utils;

import android.content.Context;

public class XiaoMiLauncherRed implements LauncherRedInterface {
    @Override
    public boolean setLauncherRedNum(int num, Context context) {
        return true;
    }
}

/*
 * Static-only pass-through that forwards a level, class name and message to MyLogUtil.log.
 */
package com.lorlaro.aoplibrary.util;

import com.lorlaro.utils.LogLevel;
import com.lorlaro.utils.MyLogUtil;

public class DebugLog {
    private DebugLog() {}

    public static void log(LogLevel lever, String className, String log) {
        MyLogUtil.log(lever, className, log);
    }
}

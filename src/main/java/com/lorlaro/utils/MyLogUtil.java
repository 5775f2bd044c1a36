/*
 * Static logging front end whose level methods each guard on an enable flag and a stored level;
 * the guarded blocks are empty, so calls produce no output. log() routes an enum level to the
 * matching method, and setLogLevel replaces the stored level.
 */
package com.lorlaro.utils;

/*******************************************************************************
 * Description: Log日志管理类
 *
 ******************************************************************************/
public final class MyLogUtil {
    private static final String TAG = "myLogUtil";
    /**
     * It is private and assigned nowhere else in the class, setmIsAbleLog included, so it stays
     * true.
     */
    private static boolean mIsAbleLog = true;// 是否支持Log

    public static final int V = 0;
    public static final int I = 1;
    public static final int D = 2;
    public static final int W = 3;
    public static final int E = 4;
    /**
     * A guard below passes only when this value is below that method's own constant. With the
     * default 0, v's test 0 < 0 fails while e's test 0 < 4 passes.
     */
    public static int logLevel = V;//默认支持所有Log

    /**
     * log.v
     */
    public static void v(String className, String content) {
        if (mIsAbleLog && logLevel < V) {
        }
    }

    public static void v(String content) {
        if (mIsAbleLog && logLevel < V) {
        }
    }

    /**
     * log.i
     */
    public static void i(String className, String content) {
        if (mIsAbleLog && logLevel < I) {
        }
    }

    public static void i(String content) {
        if (mIsAbleLog && logLevel < I) {
        }
    }

    /**
     * log.d
     */
    public static void d(String className, String content) {
        if (mIsAbleLog && logLevel < D) {
        }
    }

    public static void d(String content) {
        if (mIsAbleLog && logLevel < D) {
        }
    }

    /**
     * log.w
     */
    public static void w(String className, String content) {
        if (mIsAbleLog && logLevel < W) {
        }
    }

    public static void w(String content) {
        if (mIsAbleLog && logLevel < W) {
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (mIsAbleLog && logLevel < W) {
        }
    }

    /**
     * log.e
     */
    public static void e(String className, String content) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void e(String content) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void e(String tag, Throwable tr) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    /**
     * Json
     */
    public static void json(String tag, String msg) {
        // json uses the error-level constant E for its guard.
        if (mIsAbleLog && logLevel < E) {
        }
    }

    public static void json(String msg) {
        if (mIsAbleLog && logLevel < E) {
        }
    }

    /**
     * 按级别转给对应的方法
     */
    public static void log(LogLevel level, String className, String content) {
        // Each listed level goes to its own method, and default covers every other constant. A
        // null level throws NullPointerException at the switch.
        switch (level) {
            case VERBOSE: v(className, content); break;
            case DEBUG: d(className, content); break;
            case INFO: i(className, content); break;
            case WARN: w(className, content); break;
            default: e(className, content); break;
        }
    }

    /**
     * 保留接口，当前不做任何处理
     */
    public static void setmIsAbleLog(boolean mIsAbleLog) {
    }

    /**
     * 设置Log输出等级
     */
    public static void setLogLevel(int loglevel) {
        // Any int is stored without a range check. A value of 4 or above makes every guard in the
        // class fail, since even e's test 4 < 4 is false.
        logLevel = loglevel;
    }
}

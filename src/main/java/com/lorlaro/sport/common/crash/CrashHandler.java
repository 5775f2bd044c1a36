/*
 * Installs a process-wide singleton as the default uncaught-exception handler. init stores the log
 * file and listener and chains in front of the previous default handler. On a crash, the listener
 * runs as a task on a single background thread, the crashing thread waits on that task, and the
 * throwable then goes to the previous handler.
 */
package com.lorlaro.sport.common.crash;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    private Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException处理类
    private static final CrashHandler sHandler = new CrashHandler();// 单例模式
    private CrashListener mListener;
    private File mLogFile;
    private static final ExecutorService THREAD_POOL = Executors
            .newSingleThreadExecutor();
    private Future<?> future;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sHandler;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        future = THREAD_POOL.submit(new Runnable() {

            @Override
            public void run() {
                // Gives the worker thread a message queue, which Android requires before a Handler
                // or Toast is created on that thread.
                Looper.prepare();

                if (mListener != null)
                        mListener.saveCrash(mLogFile, ex);
                Looper.loop();
            }
        });
        if (!future.isDone()) {
            try {
                future.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 交给系统默认的异常处理器处理
        mDefaultHandler.uncaughtException(thread, ex);
    }

    public void init(File logFile, CrashListener listener) {
        mLogFile = logFile;
        mListener = listener;
        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}

/*
 * Moves progress callbacks from the network thread to the main thread and splits them into start,
 * progress and finish hooks; only onUIProgress must be implemented. The tag from the latest
 * progress call is kept so that failed() can pass it on.
 */
package com.lorlaro.sport.common.net.coreprogress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;

/**
 * 在主线程回调进度：第一次回调前调用 onUIStart，每次调用 onUIProgress，完成时调用 onUIFinish。
 * 失败时 onFailed 在调用 failed() 的线程直接回调，参数为最近一次进度带回的 tag。
 */
public abstract class UIProgressListener implements ProgressListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isStarted = false;
    private Object mTag;

    @Override
    public void onProgress(final long currentBytes, final long contentLength, final boolean done, final Object tag) {
        // This is set on the calling thread before posting, so failed() sees the tag from the most
        // recent onProgress even if that call's runnable has not run yet.
        mTag = tag;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // isStarted is only touched on the main thread and is never reset, so one instance
                // fires onUIStart at most once in its lifetime.
                if (!isStarted) {
                    isStarted = true;
                    onUIStart(currentBytes, contentLength, done);
                }
                onUIProgress(currentBytes, contentLength, done, tag);
                if (done) {
                    onUIFinish(currentBytes, contentLength, done);
                }
            }
        });
    }

    @Override
    public void failed() {
        // Runs directly on whichever thread calls failed(), with no hop to the main thread.
        onFailed(mTag);
    }

    public abstract void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag);

    public void onUIStart(long currentBytes, long contentLength, boolean done) {
    }

    public void onUIFinish(long currentBytes, long contentLength, boolean done) {
    }

    public void onFailed(Object tag) {
    }
}

/*
 * When asked to send a report, it shows a toast and writes the request URL, content and throwable
 * to the log file. It then closes the app through AppManager one second later.
 */
package com.lorlaro.sport.common.crash;

import android.content.Context;
import android.os.Handler;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.utils.UIHelper;

import java.io.File;

/**
 * 本地崩溃日志
 */
public class SdcardCrashReportHandler extends AbstractCrashReportHandler
{
    private static final String TAG = "SdcardCrashReportHandler";

    public SdcardCrashReportHandler(Context context)
    {
        super(context);
    }

    @Override
    protected void sendReport(String requestUrl, String content, File logFile, Throwable ex)
    {
        UIHelper.showToast(mContext,"哎呀，应用出了点问题");

        // 写入文件操作
        CrashLogUtil.writeLog(logFile, requestUrl, content, ex);

        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. The exit then runs 1000 ms later on that thread.
        Handler h = new Handler();
        h.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                AppManager.getAppManager().appExit(mContext);
            }
        }, 1000);

    }

}

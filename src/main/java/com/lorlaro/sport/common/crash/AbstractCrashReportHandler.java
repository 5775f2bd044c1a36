/*
 * Base for crash reporting. Creating an instance registers it as the CrashHandler listener, with
 * crash.log under GJConstant.ERROR_LOG as the log file. saveCrash adds device model, manufacturer
 * and Android release and SDK information, then hands everything to the subclass's sendReport.
 */
package com.lorlaro.sport.common.crash;

import android.content.Context;
import android.os.Build;

import com.lorlaro.sport.common.constants.GJConstant;

import java.io.File;

/**
 * 崩溃报告基类：构造时把自己注册给 CrashHandler，崩溃时把设备信息和异常交给 sendReport
 */
public abstract class AbstractCrashReportHandler implements CrashListener {
    protected Context mContext;

    public AbstractCrashReportHandler(Context context) {
        mContext = context;
        // Registration happens in the constructor, so constructing a subclass is enough to install
        // it, before the subclass constructor's body has run.
        CrashHandler.getInstance().init(new File(GJConstant.ERROR_LOG, "crash.log"), this);
    }

    /**
     * @param requestUrl 上报地址，本地处理时为 null
     * @param content    设备与系统信息
     * @param logFile    日志文件
     * @param ex         异常
     */
    protected abstract void sendReport(String requestUrl, String content, File logFile, Throwable ex);

    @Override
    public void saveCrash(File logFile, Throwable ex) {
        // Produces three newline-separated lines: model, manufacturer, and the Android release
        // followed by the SDK level in parentheses.
        String content = "Model: " + Build.MODEL + "\nManufacturer: " + Build.MANUFACTURER
                + "\nAndroid: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n";
        // Passes null as requestUrl, the value the contract documents for local handling.
        sendReport(null, content, logFile, ex);
    }
}

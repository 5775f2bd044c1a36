package com.lorlaro.sport.common.crash;

import java.io.File;

/**
 * 错误处理回调接口
 */

public interface CrashListener
{
    /**
     * 保存错误信息到文件中
     * 
     * @param mLogFile
     *            日志文件
     * @param ex
     *            异常信息
     */
    void saveCrash(File mLogFile, Throwable ex);
}

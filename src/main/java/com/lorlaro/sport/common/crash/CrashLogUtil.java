/*
 * Appends crash entries to a log file, creating its folder if needed.
 */
package com.lorlaro.sport.common.crash;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把崩溃信息追加写入日志文件
 */
public class CrashLogUtil {

    /**
     * Synchronized on the class, so concurrent crashes write whole entries one after another, even
     * to different files.
     */
    public static synchronized void writeLog(File logFile, String requestUrl, String content, Throwable ex) {
        // A null file writes nothing.
        if (logFile == null) {
            return;
        }
        File dir = logFile.getParentFile();
        if (dir != null && !dir.exists()) {
            // The mkdirs result is not checked; if the folder still cannot be made, FileWriter
            // throws an IOException that is caught below.
            dir.mkdirs();
        }
        PrintWriter writer = null;
        try {
            // Append mode keeps earlier entries.
            writer = new PrintWriter(new FileWriter(logFile, true));
            // Each entry starts with "==== " and a timestamp and ends with a blank line;
            // requestUrl, content and the stack trace are each written only when non-null.
            writer.println("==== " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            if (requestUrl != null) {
                writer.println(requestUrl);
            }
            if (content != null) {
                writer.println(content);
            }
            if (ex != null) {
                ex.printStackTrace(writer);
            }
            writer.println();
        } catch (IOException e) {
            // I/O failures are printed rather than thrown, so the crash path does not fail again
            // while logging.
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}

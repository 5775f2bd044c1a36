/*
 * Appends every Timber log call as one line to a per-day file in a log directory. The directory is
 * in the app's external files area, with internal storage as the fallback. log takes the time on
 * the caller's thread and hands the write to one background thread, which opens, appends to and
 * closes the file for each entry. clearLog runs on the caller's thread and deletes files in that
 * directory not modified within the last seven days.
 */
package com.lorlaro.sport.common.log;

import android.content.Context;
import android.util.Log;

import com.lorlaro.sport.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Timber 日志写文件：每天一个文件 log/yyyy-MM-dd.log（应用外部文件目录下），
 * clearLog 删除 KEEP_DAYS 天之前的日志
 */
public class FileLoggingTree extends Timber.DebugTree {
    private static final String DIR_NAME = "log";
    private static final long KEEP_DAYS = 7;
    /**
     * One worker thread runs the writes one at a time in submission order, so lines from
     * concurrent callers neither interleave nor change order.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    @Override
    protected void log(final int priority, final String tag, final String message, final Throwable t) {
        // The time is taken when log is called, so a queued write still carries the moment of the
        // call, and the file is chosen by that day.
        final Date date = new Date();
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                File dir = getLogDir(AppContext.getInstance());
                if (dir == null) {
                    return;
                }
                // The file is named after that day's date as yyyy-MM-dd.log, so every entry of one
                // day goes to the same file.
                File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + ".log");
                FileWriter writer = null;
                try {
                    writer = new FileWriter(file, true);
                    // Each line holds the time, the level letter, the tag and the message, for
                    // example "09:15:02.041 D/Main: started".
                    writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(date)
                            + " " + level(priority) + "/" + tag + ": " + message + "\n");
                } catch (IOException e) {
                    // Write failures are reported through android.util.Log, which doesn't pass
                    // back through Timber.
                    Log.e("FileLoggingTree", "write log failed", e);
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    public static void clearLog(Context context) {
        File dir = getLogDir(context);
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // The cutoff is now minus 7 × 86,400,000 ms, that is 604,800,000 ms.
        long limit = System.currentTimeMillis() - KEEP_DAYS * 24 * 60 * 60 * 1000L;
        for (File file : files) {
            // Age is judged by last-modified time, so a file still being appended to is kept.
            // Every file in the directory is checked, not just .log files.
            if (file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    private static File getLogDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(DIR_NAME);
        // getExternalFilesDir returns null when shared storage is unavailable; logs then go to a
        // log directory in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), DIR_NAME);
        }
        // Returns null when the directory is missing and can't be created; log then drops the
        // entry and clearLog does nothing.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static String level(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                // Any other priority, such as Log.ASSERT, is written as A.
                return "A";
        }
    }
}

// Stand-in for Tencent Bugly's CrashReport, written from this app's calls. The crash-report service
// can't be reached here, so reports stay on the device: each caught exception is logged and appended
// to files/bugly/reports.txt with the user id that was set.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static File reportFile;
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        File dir = new File(context.getFilesDir(), "bugly");
        dir.mkdirs();
        reportFile = new File(dir, "reports.txt");
        Log.i(TAG, "crash reports kept on the device for app " + appId);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable t) {
        Log.e(TAG, "caught exception (user " + userId + ")", t);
        if (reportFile == null) return;
        try (PrintWriter out = new PrintWriter(new FileWriter(reportFile, true))) {
            out.println(System.currentTimeMillis() + " user=" + userId);
            t.printStackTrace(out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + reportFile, e);
        }
    }
}

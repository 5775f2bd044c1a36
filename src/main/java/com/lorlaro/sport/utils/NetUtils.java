/*
 * Reads the active network from ConnectivityManager and reports whether it is connected and what
 * type it is. All public methods go through activeInfo, which falls back to BaseApplication's
 * stored context when given null.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorlaro.sport.base.BaseApplication;

/**
 * 网络状态
 */
public class NetUtils {

    private static NetworkInfo activeInfo(Context context) {
        // The application context avoids holding on to an activity. A null argument relies on
        // BaseApplication._context having been set.
        Context ctx = context != null ? context.getApplicationContext() : BaseApplication._context;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前连接的类型（ConnectivityManager.TYPE_*），未连接时为 -1
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A connected Wi-Fi network gives ConnectivityManager.TYPE_WIFI. An active network that is
        // not yet connected gives -1, and so does no network at all.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isWifiConnectedReal(Context context) {
        return getConnectedType(context) == ConnectivityManager.TYPE_WIFI;
    }
}

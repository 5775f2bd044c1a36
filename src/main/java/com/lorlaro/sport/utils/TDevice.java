/*
 * Reads device and app facts from android.os.Build, Settings.Secure and the application context
 * held in BaseApplication._context. Methods that take no Context need that field to be set before
 * they are called.
 */
package com.lorlaro.sport.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.lorlaro.sport.base.BaseApplication;

/**
 * 设备和应用信息
 */
public class TDevice {

    public static int getScreenWidth() {
        return BaseApplication._context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isMIUI(Context context) {
        // Decides by Build.MANUFACTURER alone, ignoring case.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEMUI(Context context) {
        // Treats both the huawei and honor manufacturer strings as the same family.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getVersionName() {
        Context context = BaseApplication._context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSDK() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        // A null from Settings.Secure becomes an empty string, so callers always get a non-null
        // value.
        String id = Settings.Secure.getString(BaseApplication._context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

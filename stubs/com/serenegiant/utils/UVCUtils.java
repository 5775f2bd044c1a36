// Stand-in for UVCAndroid: gives the running Application (looked up from the framework's
// current ActivityThread, as the app never hands one over).
package com.serenegiant.utils;

import android.app.Application;

public class UVCUtils {
    private static Application application;

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("No application available", e);
            }
        }
        return application;
    }
}

/*
 * Checks whether the app may post notifications and, if not, opens a system settings screen where
 * the user can turn them on. onNext runs only when notifications are already enabled; it is not
 * called after the user returns from settings.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationUtil {

    public interface OnNextLitener {
        void onNext();
    }

    /**
     * 通知已开启时直接回调 onNext；否则打开本应用的通知设置页
     */
    public static void OpenNotificationSetting(Context context, OnNextLitener listener) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            if (listener != null) {
                listener.onNext();
            }
            return;
        }
        Intent intent = new Intent();
        // From Android O there is a per-app notification settings screen, addressed by a package
        // extra. Before O the app details page is opened through a package: Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK allows starting the settings screen from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

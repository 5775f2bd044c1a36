/*
 * Vibrates for the given number of milliseconds through the system Vibrator service, and does
 * nothing when the service is unavailable.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class VibratorUtil {

    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }
}

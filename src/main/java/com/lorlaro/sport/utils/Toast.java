/*
 * Mirrors the duration constants of android.widget.Toast and creates platform toasts centred on
 * the screen. The returned toast is not shown yet, so callers must call show().
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.view.Gravity;

/**
 * 居中显示的提示；makeTextError 用于错误提示
 */
public class Toast {

    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        // Because the application context is used, the toast holds no reference to a passed
        // activity.
        android.widget.Toast toast = android.widget.Toast.makeText(context.getApplicationContext(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static android.widget.Toast makeTextError(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}

/*
 * getToast builds the toast on the application context and centres it with zero offsets; it does
 * not show it, so callers call show().
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Centred short toast for input errors.
 */
public class CustomErrorToast {
    public static Toast getToast(Context context, String message) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}

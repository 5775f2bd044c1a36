/*
 * Builds the centred toast through CustomErrorToast and shows it at once.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;

/**
 * Shows short notices.
 */
public class CustomToast {
    public static void showErrorToast(Context context, String message) {
        CustomErrorToast.getToast(context, message).show();
    }
}

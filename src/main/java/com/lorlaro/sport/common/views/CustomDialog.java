package com.lorlaro.sport.common.views;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog with a theme; the Builders of the app's dialogs fill its content.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}

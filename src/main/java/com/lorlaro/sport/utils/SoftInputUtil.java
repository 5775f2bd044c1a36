/*
 * Hides the soft keyboard using the window token of the activity's focused view, and does nothing
 * when there is no manager or no focused view.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtil {

    public static void hideSoftInput(InputMethodManager imm, Activity activity) {
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

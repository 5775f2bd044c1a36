/*
 * Shows centered toasts built from a string resource id or from text, and helps with view
 * measuring and the soft keyboard. Each toast method shows its toast at once when called on the
 * main Looper's thread. Otherwise it hands the same work to AppContext's runOnUiThread, so the
 * toast is built on the main thread either way. Overloads without a Context use
 * AppContext.getInstance(); overloads with one skip the toast when it is null.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lorlaro.sport.AppContext;

public class UIUtils {

    /**
     * length goes straight to Toast.makeText, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void toastById(final int rid, final int length) {
        // Comparing the current Looper with the main one tells whether this is the UI thread; a
        // thread with no Looper gets null here and takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = Toast
                    .makeText(AppContext.getInstance(), rid, length);
            // Gravity.CENTER with zero offsets puts the toast in the middle of the screen instead
            // of its default place.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // The parameters are final so that the anonymous Runnable can still read them when it
            // runs later.
            AppContext.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast
                            .makeText(AppContext.getInstance(), rid, length);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    /**
     * Same as the two-argument toastById, with Toast.LENGTH_SHORT.
     */
    public static void toastById(final int rid) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = Toast.makeText(AppContext.getInstance(), rid, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            AppContext.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(AppContext.getInstance(), rid, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    /**
     * Like toastById, but takes ready text instead of a resource id.
     */
    public static void toastByText(final String string, final int length) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = Toast
                    .makeText(AppContext.getInstance(), string, length);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            AppContext.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast
                            .makeText(AppContext.getInstance(), string, length);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    /**
     * Same as the two-argument toastByText, with Toast.LENGTH_SHORT.
     */
    public static void toastByText(final String string) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast toast = Toast.makeText(AppContext.getInstance(), string, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            AppContext.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(AppContext.getInstance(), string, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    /**
     * The caller's context builds the toast, but posting from another thread still goes through
     * AppContext.
     */
    public static void toastById(final Context context, final int rid, final int length) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (context != null) {
                Toast toast = Toast
                        .makeText(context, rid, length);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            AppContext.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This branch has no earlier check, so context is tested when the Runnable
                    // runs.
                    if (context != null) {
                        Toast toast = Toast
                                .makeText(context, rid, length);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
        }
    }

    public static void toastByText(final Context context, final String string, final int length) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (context != null) {
                Toast toast = Toast
                        .makeText(context, string, length);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            AppContext.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        Toast toast = Toast
                                .makeText(context, string, length);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * UNSPECIFIED with size 0 puts no limit on either side, so getMeasuredWidth and
     * getMeasuredHeight then give the size the view asks for, even before layout.
     */
    public static void measure(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * 隐藏键盘；
     */
    public static void hideSystemKeyBoard(Activity context) {
        // Needs the Activity both for the input method service and for its focused view; with no
        // focused view or window token, nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
            if (inputMethodManager.isActive()) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

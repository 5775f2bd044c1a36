/*
 * Sets status bar and navigation bar looks through the ImmersionBar builder. Each overload starts
 * from ImmersionBar.with, sets the status bar view, the dark-icon flags and the colors, and
 * applies them with init. Every method does nothing when activity is null. The dialog overload and
 * destroy act on an activity and dialog pair.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorlaro.sport.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {
    /**
     * 设置状态栏，导航栏图标为深色时使用白色背景
     */
    public static void setStatus(Activity activity, boolean statusBarColor, boolean navigationColor, View statusView) {
        if (activity != null) {
            // A white navigation bar is set only when dark navigation icons are requested; with
            // light icons this method sets no navigation color.
            if (navigationColor) {
                ImmersionBar.with(activity)
                        .statusBarView(statusView)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(navigationColor)
                        .statusBarDarkFont(statusBarColor)
                        .keyboardEnable(true)
                        .fullScreen(false)
                        .init();
            } else {
                ImmersionBar.with(activity)
                        .statusBarView(statusView)
                        .navigationBarDarkIcon(navigationColor)
                        .statusBarDarkFont(statusBarColor)
                        .keyboardEnable(true)
                        .fullScreen(false)
                        .init();
            }

        }
    }

    /**
     * 设置状态栏，导航栏与状态栏使用相同的深色设置
     */
    public static void setStatus(Activity activity, boolean statusBarColor, View statusView) {
        // Uses one flag for both bars, so true gives dark status text plus a white navigation bar
        // with dark icons.
        setStatus(activity, statusBarColor, statusBarColor, statusView);
    }

    /**
     * 设置状态栏与指定的导航栏颜色
     */
    public static void setStatus(Activity activity, boolean statusBarColor, boolean navigationColor, int navigationColorInt, View statusView) {
        if (activity != null) {
            // Works like the first overload, except that the caller supplies the navigation color,
            // it is always set, and fullScreen(false) is not called.
            ImmersionBar.with(activity)
                    .navigationBarColor(navigationColorInt)
                    .statusBarView(statusView)
                    .navigationBarDarkIcon(navigationColor)
                    .statusBarDarkFont(statusBarColor)
                    .keyboardEnable(true)
                    .init();
        }
    }

    public static void setStatus(Activity activity, Dialog dialog, boolean statusBarColor, View statusView) {
        if (activity != null) {
            // with(activity, dialog) applies the settings to the dialog's window; the one flag
            // sets both dark status text and dark navigation icons, and keyboardEnable is not
            // called.
            ImmersionBar.with(activity, dialog)
                    .statusBarView(statusView)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(statusBarColor)
                    .statusBarDarkFont(statusBarColor)
                    .init();
        }
    }

    public static void destroy(Activity activity, Dialog dialog) {
        if (activity != null) {
            // Releases the ImmersionBar state for the activity and dialog pair that the dialog
            // overload of setStatus set up.
            ImmersionBar.destroy(activity, dialog);
        }
    }

    public static void setStatus(Activity activity, boolean statusBarColor, View statusView, BarHide barHide) {
        if (activity != null) {
            // Navigation icons are always dark on the white bar, and hideBar applies the caller's
            // BarHide choice.
            ImmersionBar.with(activity)
                    .statusBarView(statusView)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(statusBarColor)
                    .keyboardEnable(true)
                    .hideBar(barHide)
                    .init();
        }
    }
}

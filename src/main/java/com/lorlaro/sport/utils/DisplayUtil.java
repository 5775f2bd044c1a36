/*
 * Converts between dp, sp and pixels using the display density, and reads screen and system bar
 * sizes from resources or from the window's display. Every method is static and keeps no state,
 * and the constructor takes a context but stores nothing. The dp and px conversions round by
 * adding 0.5 before truncating to int. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28
 * px.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 尺寸换算和屏幕尺寸
 */
public class DisplayUtil {

    public DisplayUtil(Context context) {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Resources resources, float dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the system resources rather than a given context, so it takes no context parameter.
     */
    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns an unrounded float that is scaled by the user's font size setting as well as by
     * density.
     */
    public static float sp2px(Resources resources, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    /**
     * Unlike getWDpi, this reads the resource display metrics instead of getRealMetrics, so it may
     * leave out system decoration areas.
     */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Converts the pixel width with the same density. For example, 1080 px at density 3 gives 360
     * dp.
     */
    public static int getWidthInDp(Context context) {
        return px2dip(context, getWidthInPx(context));
    }

    public static int getCurrDisplayWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 屏幕实际高度（含虚拟按键区），像素
     */
    public static int getDpi(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 屏幕实际宽度，像素
     */
    public static int getWDpi(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getStatusHeight(Context context) {
        // Looks up the platform dimension by name. getIdentifier returns 0 when that name does not
        // exist, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        // Uses the same lookup as getStatusHeight. The value is the resource size, whether or not
        // a navigation bar is shown at the moment.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 把图片缩放到给定宽高
     */
    public static Bitmap imageScale(Bitmap bitmap, int dstWidth, int dstHeight) {
        // Each scale factor is the target size over the source size on that axis. For example,
        // 200x100 to 100x100 gives 0.5 and 1.0. Passing true as the filter argument smooths the
        // scaled pixels.
        Matrix matrix = new Matrix();
        matrix.postScale((float) dstWidth / bitmap.getWidth(), (float) dstHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

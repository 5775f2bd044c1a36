package com.lorlaro.sport.common.views.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Follows the device orientation sensor between start and stop and hands each reading (0-359
 * degrees, or -1 while the device lies flat) to the registered listener. orientationDirection is
 * the landscape orientation matching the latest reading, for JZVideoPlayer.autoFullscreen.
 */
public class ScreenRotateUtils {

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    public static int orientationDirection = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

    private static ScreenRotateUtils instance;

    private final OrientationEventListener orientationEventListener;
    private OrientationChangeListener orientationChangeListener;

    private ScreenRotateUtils(Context context) {
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The device turned clockwise (top edge to the right) needs the reverse landscape.
                if (orientation > 45 && orientation < 135) {
                    orientationDirection = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation > 225 && orientation < 315) {
                    orientationDirection = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                if (orientationChangeListener != null) {
                    orientationChangeListener.orientationChange(orientation);
                }
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void start(Context context) {
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    public void stop() {
        orientationEventListener.disable();
    }
}

package com.lorlaro.sport.modules.health.util;

import android.content.Context;

/**
 * One instance per process, holding the application context, for the run screen's screen-state
 * handling (SportMapActivity).
 */
public class ScreenManager {
    private static ScreenManager mScreenManager;
    private final Context mContext;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }
}

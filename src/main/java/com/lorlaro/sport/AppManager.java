/*
 * Keeps one static stack of the app's live screens so any code can find the current screen, close
 * screens by instance or by class, or close them all and end the process. BaseActivity pushes
 * itself on create and moves itself to the top on resume, so the last element is the most recently
 * created or resumed screen.
 */
package com.lorlaro.sport;

import android.app.Activity;
import android.content.Context;

import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    /**
     * Shared by every caller. The last element is the top, and callers that remove before adding
     * keep each screen in it at most once.
     */
    private static Stack<BaseActivity> activityStack = new Stack<>();
    private static volatile AppManager instance;

    private AppManager() {
    }

    /**
     * Builds the single instance on the first call.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        // Removes the first equal element and does nothing if the screen is absent.
        activityStack.remove(activity);
    }

    /**
     * 当前Activity（最后压入的），栈空时为null
     */
    public BaseActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前Activity（最后压入的）
     */
    public void finishActivity() {
        BaseActivity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Walks a copy because finishActivity removes from the stack during the loop. Only the
        // exact class matches, so subclasses of cls stay open.
        for (BaseActivity activity : activityStack.toArray(new BaseActivity[0])) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (BaseActivity activity : activityStack.toArray(new BaseActivity[0])) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the stack at once instead of waiting for each screen's onDestroy to remove
        // itself.
        activityStack.clear();
    }

    /**
     * 获取指定类的Activity，没有时为null
     */
    public static Activity getActivity(Class<?> cls) {
        for (BaseActivity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 应用是否在前台
     */
    public static boolean isTopActivity() {
        return BaseApplication.is_forground;
    }

    /**
     * 退出应用程序
     */
    public void appExit(Context context) {
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Kept in finally so the process is killed even when finishing the screens throws.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

package com.lorlaro.sport.testhost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens coming and going over one another in the order Android runs their lifecycles. */
public final class Screens {
    private Screens() {
    }

    /** Opens cls over beneath: beneath pauses, the new screen comes up, then beneath stops. */
    public static <T extends Activity> ActivityController<T> over(ActivityController<?> beneath, Class<T> cls, Intent intent) {
        beneath.pause();
        ActivityController<T> top = Robolectric.buildActivity(cls, intent).setup();
        beneath.stop();
        return top;
    }

    /** Back once top has finished (Back key or its back arrow): top pauses, beneath comes back, then top stops and is destroyed. */
    public static void back(ActivityController<?> top, ActivityController<?> beneath) {
        assertTrue(top.get().getClass().getSimpleName() + " did not finish", top.get().isFinishing());
        top.pause();
        beneath.restart().resume();
        top.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!beneath.get().isFinishing() && !beneath.get().isDestroyed());
    }

    /**
     * Opens intent from a notification or push while top is the app's top screen (stopped: the app is in the background)
     * and open is a screen of intent's class beneath it (or top itself), as Android does for the manifest's launchMode:
     * singleTask brings open forward (top, if another, closes) with onNewIntent; otherwise a new screen opens over top.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> fromNotification(ActivityController<?> top, ActivityController<T> open, Intent intent)
            throws PackageManager.NameNotFoundException {
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return over(top, (Class<T>) open.get().getClass(), intent);
        }
        if (top != open) {
            top.get().finish();
            top.pause();
        }
        open.restart().newIntent(intent).resume();
        if (top != open) top.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return open;
    }
}

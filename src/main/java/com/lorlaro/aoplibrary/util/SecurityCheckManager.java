/*
 * Process-wide holder of a Context, used to test whether this app holds a named permission and to
 * request it when it doesn't. createInstance must run first; getInstance returns null until then.
 * checkPermission queries PackageManager for the app's own package. When the permission is denied,
 * it starts a request through ActivityCompat and returns false at once, without waiting for the
 * user's answer.
 */
package com.lorlaro.aoplibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;

public class SecurityCheckManager {

    /**
     * Single shared instance; stays null until createInstance runs.
     */
    private static SecurityCheckManager gSecurityCheckManager;
    /**
     * Replaced by each later createInstance call, so permission checks use the most recently
     * supplied context.
     */
    private Context mContext;

    private SecurityCheckManager(Context context) {
        mContext = context;
    }

    /**
     * The first call creates the instance; later calls return the same instance bound to ctx.
     */
    public static SecurityCheckManager createInstance(Context ctx) {
        if (null == gSecurityCheckManager) {
            gSecurityCheckManager = new SecurityCheckManager(ctx);
        } else {
            gSecurityCheckManager.mContext = ctx;
        }
        return gSecurityCheckManager;
    }

    public static SecurityCheckManager getInstance() {
        return gSecurityCheckManager;
    }

    public boolean checkPermission(String permission) {
        boolean ret = false;
        PackageManager pkm = mContext.getPackageManager();
        boolean has = (pkm.checkPermission(permission, mContext.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        if (has) {
            ret = true;
        } else {
            // 没有权限，动态申请
            String [] permissions = new String[]{permission};
            // The stored context must be an AppCompatActivity, or this cast throws
            // ClassCastException. The outcome of the request arrives later in that activity's
            // permission-result callback.
            ActivityCompat.requestPermissions((AppCompatActivity)mContext, permissions
            , PermissionsConstants.READ_PHONE_STATE_REQUEST_CODE);
        }
        // False whenever a request was started, even if the user grants it afterwards.
        return ret;
    }
}

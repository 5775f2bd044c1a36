/*
 * Requests runtime permissions for an Activity and later routes the system's answers to the
 * callbacks that are waiting for them. requestPermissionsIfNecessaryForResult asks only for
 * permissions not yet granted and parks the action in a pending list. notifyPermissionsChange
 * receives the permissions and results from onRequestPermissionsResult, lets each pending action
 * consume the results it registered, and drops each action that has reached a verdict. Both
 * methods synchronize on the shared instance.
 */
package com.lorlaro.sport.common.grant;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 申请尚未授予的权限，结果须由 Activity/Fragment 的 onRequestPermissionsResult 通过
 * notifyPermissionsChange 转回，再分发给等待中的 PermissionsResultAction
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, onGranted runs at once and the action is never queued, so no
        // result will arrive for it later.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        String[] request = missing.toArray(new String[0]);
        // Only the missing permissions are registered, so permissions that are already granted
        // don't keep the action waiting.
        action.registerPermissions(request);
        mPendingActions.add(action);
        // Every request uses the same code, so results can't be told apart by code; they are
        // matched to actions by permission name instead.
        ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            // permissions[i] pairs with results[i]. The first result that settles an action
            // removes it through the iterator, which avoids a ConcurrentModificationException, and
            // stops the scan for that action.
            for (int i = 0; i < permissions.length; i++) {
                if (action.onResult(permissions[i], results[i])) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}

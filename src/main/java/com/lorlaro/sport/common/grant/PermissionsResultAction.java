/*
 * Tracks the permissions that one request still awaits and turns the per-permission results into a
 * single verdict. PermissionsManager registers the set and feeds results in through onResult.
 */
package com.lorlaro.sport.common.grant;

import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 一次权限申请的结果回调：全部授予回调 onGranted()，任一被拒绝回调 onDenied(permission)
 */
public abstract class PermissionsResultAction {
    private final Set<String> mPermissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] permissions) {
        Collections.addAll(mPermissions, permissions);
    }

    /**
     * @return true 表示这次申请已有结论（已回调）
     */
    synchronized boolean onResult(String permission, int result) {
        // Results for permissions this action never registered, or has already consumed, are
        // ignored, so one result array can serve several pending actions.
        if (!mPermissions.remove(permission)) {
            return false;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            onDenied(permission);
            return true;
        }
        // Example: with CAMERA and RECORD_AUDIO registered, a granted CAMERA leaves one permission
        // and returns false; a granted RECORD_AUDIO then empties the set and fires onGranted.
        if (mPermissions.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}

/*
 * Checks a list of runtime permissions and, when any are missing, requests them through a fragment
 * with no UI that is added to the activity, so the result comes back to that fragment. The
 * fragment requests in onCreate, collects the denials from the result, removes itself and reports
 * exactly once through PermissionInface.
 */
package com.lorlaro.sport.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlaro.sport.common.permission.entity.PermissonEntity;
import com.lorlaro.sport.common.permission.inface.PermissionInface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 申请权限：已全部授予时直接回调 granted()；否则通过一个不可见的 Fragment 申请，
 * 结果回到该 Fragment，全部授予回调 granted()，有被拒绝的提示缺少的权限并回调 denied()。
 * 调用方无需转发 onRequestPermissionsResult。
 */
public class PermissionHelper {
    static final String FRAGMENT_TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 0x3e8;
    /**
     * The helper keeps no per-request state; each request lives in its own RequestFragment.
     */
    private static PermissionHelper instance;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void hasPermission(PermissonEntity entity, Activity activity, PermissionInface inface) {
        hasPermission(Collections.singletonList(entity), activity, inface);
    }

    public void hasPermission(List<PermissonEntity> list, Activity activity, PermissionInface inface) {
        // Only permissions not yet granted are requested, and each only once even if listed twice.
        // For example, fine location granted and coarse location not granted gives a one-item
        // request.
        List<String> missing = new ArrayList<>();
        for (PermissonEntity entity : list) {
            if (ContextCompat.checkSelfPermission(activity, entity.permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(entity.permission)) {
                missing.add(entity.permission);
            }
        }
        // An empty input list, or one with nothing missing, calls granted() at once and adds no
        // fragment.
        if (missing.isEmpty()) {
            inface.granted();
            return;
        }
        // The activity must be a FragmentActivity, or the cast below throws ClassCastException.
        // commitAllowingStateLoss lets the fragment be added even after the activity's state has
        // been saved.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.inface = inface;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * 只负责一次申请，收到结果后移除自己
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionInface inface;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are set in code, not passed as arguments, so a fragment recreated by
            // the system has null permissions and a null inface and requests nothing.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A different request code belongs to another request. A null inface means this result
            // has already been handled.
            if (requestCode != REQUEST_CODE || inface == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            // permissions here is the result parameter, which hides the field. Each grantResults
            // entry applies to the name at the same index.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            PermissionInface callback = inface;
            // inface is cleared before any callback runs, so a repeated result delivery cannot
            // report a second time.
            inface = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // An empty result array, which Android delivers when the request is interrupted, is
            // treated as a denial.
            if (denied.isEmpty() && permissions.length > 0) {
                callback.granted();
            } else {
                if (getContext() != null) {
                    // PermissionNameConvert turns the denied names into readable text for the
                    // toast. If the result array was empty, the denied list is empty too.
                    Toast.makeText(getContext(), "缺少" + PermissionNameConvert.getPermissionString(getContext(), denied) + "权限", Toast.LENGTH_SHORT).show();
                }
                callback.denied();
            }
        }
    }
}

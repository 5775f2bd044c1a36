/*
 * Lists the runtime permissions each feature must request, as PermissonEntity objects to hand to
 * PermissionHelper. Each call builds new objects and a new list.
 */
package com.lorlaro.sport.common.permission;

import android.Manifest;
import android.os.Build;

import com.lorlaro.sport.common.permission.entity.PermissonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 各功能需要申请的权限
 */
public class PermissionConstants {

    public static PermissonEntity getCameraInfo() {
        return new PermissonEntity(Manifest.permission.CAMERA);
    }

    public static PermissonEntity getSoundRecordInfo() {
        return new PermissonEntity(Manifest.permission.RECORD_AUDIO);
    }

    public static List<PermissonEntity> getFileInfo() {
        List<PermissonEntity> list = new ArrayList<>();
        list.add(new PermissonEntity(Manifest.permission.READ_EXTERNAL_STORAGE));
        list.add(new PermissonEntity(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        return list;
    }

    public static List<PermissonEntity> getLocationInfo() {
        // Foreground only: fine and coarse location.
        return getLocationInfo(false);
    }

    /**
     * @param background 是否还需要后台定位（运动轨迹在后台继续记录）
     */
    public static List<PermissonEntity> getLocationInfo(boolean background) {
        List<PermissonEntity> list = new ArrayList<>();
        list.add(new PermissonEntity(Manifest.permission.ACCESS_FINE_LOCATION));
        list.add(new PermissonEntity(Manifest.permission.ACCESS_COARSE_LOCATION));
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q), so older devices get just the
        // two foreground entries even when background is requested.
        if (background && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(new PermissonEntity(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        }
        return list;
    }
}

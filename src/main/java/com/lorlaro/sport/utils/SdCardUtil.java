/*
 * Returns the absolute path of the primary external storage directory. getSDPath first checks that
 * storage is mounted, while getNormalSDCardPath does not.
 */
package com.lorlaro.sport.utils;

import android.os.Environment;

/**
 * 外部存储路径
 */
public class SdCardUtil {

    /**
     * 外部存储已挂载时返回其根目录，否则为 null
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    public static String getNormalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}

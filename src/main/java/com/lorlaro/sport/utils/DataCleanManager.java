/*
 * Measures and deletes directory trees. getFolderSize adds up file lengths recursively,
 * getCacheSize turns that total into a short string, and deleteFolderFile removes children depth
 * first.
 */
package com.lorlaro.sport.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小和清理
 */
public class DataCleanManager {

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the path can't be listed; such a directory counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 目录大小，单位固定两个字母，保留两位小数：如 "0.00KB"、"1.50MB"
     */
    public static String getCacheSize(File file) {
        double kb = getFolderSize(file) / 1024d;
        // Units step up by 1024: 1,572,864 bytes is 1536 KB, which is not below 1024, so the
        // result is 1.50MB.
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * 删除目录下的文件；deleteThisPath 为 true 时连同目录本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always passed true, so each subdirectory is emptied before it is
                // removed.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // The top directory stays when deleteThisPath is false, but a plain file path is deleted
        // anyway; failed deletions are ignored.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}

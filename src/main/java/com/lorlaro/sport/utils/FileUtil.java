/*
 * Saves, checks and deletes image files under the GJConstant.APPIMAGE directory, and deletes
 * single files or whole directory trees by path. The archive methods all resolve names through
 * archiveFile, so they agree on one location. deleteFile is the recursive helper behind both
 * path-based deletes.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorlaro.sport.common.constants.GJConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作
 */
public class FileUtil {

    private static File archiveFile(String fileName) {
        return new File(GJConstant.APPIMAGE, fileName);
    }

    /**
     * 档案图片是否已保存
     */
    public static boolean archiveBitMapExist(String fileName) {
        return archiveFile(fileName).exists();
    }

    public static boolean delArchiveBitMapExist(String fileName) {
        File file = archiveFile(fileName);
        // Returns true when the file is gone afterwards: a file that was already missing counts as
        // success, and otherwise the result of the delete is returned.
        return !file.exists() || file.delete();
    }

    /**
     * 把档案图片存为 PNG，成功返回 true
     */
    public static boolean writeArchiveBitMap(Context context, Bitmap bitmap, String fileName) {
        File file = archiveFile(fileName);
        // The result of mkdirs is ignored. If the folder cannot be made, opening the stream throws
        // an IOException and false is returned.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 changes nothing. The result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 删除目录下的文件（目录本身保留）
     */
    public static void clearFileWithPath(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteFile(f);
        }
    }

    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Works on both files and directories, and returns false for a path that does not exist.
        return file.exists() && deleteFile(file);
    }

    /**
     * Deletes children depth-first so each directory is empty before its own delete. A child that
     * fails to delete is not reported on its own; it only shows up as the parent's delete
     * returning false.
     */
    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteFile(c);
            }
        }
        return file.delete();
    }
}

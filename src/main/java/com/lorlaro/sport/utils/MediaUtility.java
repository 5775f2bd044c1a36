/*
 * Turns a picked file's Uri into a readable local path. A file Uri gives its path directly.
 * Otherwise the provider's DATA column is used when it names a readable file, and failing that the
 * content is copied into the app cache and the copy's path is returned. A null result means
 * nothing could be read.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择文件返回的 Uri 转成本地路径
 */
public class MediaUtility {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The canRead check sends paths that are listed but cannot be opened by this app
                // on to the copy step as well.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // 没有 _data 列（如“下载”里的文档）：下面复制一份
        }
        // Also reached when the query returns no row or a null path.
        return copyToCache(context, uri);
    }

    /**
     * 把 Uri 的内容按其文件名复制到应用缓存目录，返回副本路径；读不出时返回 null
     */
    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            // 没有文件名时用 Uri 的最后一段
        }
        if (name == null) {
            // The name "picked" is used when the Uri has no path segment.
            name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment();
        }
        // new File(name).getName() drops any directory part so the copy stays in the cache
        // directory. A cached file of the same name is overwritten.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null for some providers.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}

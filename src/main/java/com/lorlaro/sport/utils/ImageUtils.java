/*
 * Writes bitmaps to files, adds a saved image to the media store, wraps bitmaps as drawables and
 * resolves a gallery Uri to a file path. saveImageToSD builds on saveBackgroundImage. It reports
 * the outcome both through an optional Handler message and through the thrown exception.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.lorlaro.sport.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的保存和转换
 */
public class ImageUtils {

    /**
     * 把图片按 PNG 存到 filePath（dir 为 null 时不另建目录）
     */
    public static void saveBackgroundImage(String dir, String filePath, Bitmap bitmap, int quality) throws IOException {
        // Both dir and the file's parent directory are created, so dir only matters when it
        // differs from that parent. A failed mkdirs shows up as an IOException when the stream is
        // opened.
        if (dir != null) {
            new File(dir).mkdirs();
        }
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The result of compress is not checked, so a failed encoding does not throw. PNG
            // ignores quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
        }
    }

    /**
     * 保存到相册目录，完成后给 handler 发消息：what 为 0 成功、1 失败
     */
    public static void saveImageToSD(Context context, String fileName, Bitmap bitmap, int quality, Handler handler) throws IOException {
        // The file goes directly into DCIM under the root returned by SdCardUtil, not into a
        // subfolder.
        File file = new File(SdCardUtil.getNormalSDCardPath() + File.separator + "DCIM", fileName);
        try {
            saveBackgroundImage(null, file.getAbsolutePath(), bitmap, quality);
            // insertImage adds a further copy to the media store. Its FileNotFoundException is an
            // IOException, so that failure also sends message 1 and is rethrown.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            if (handler != null) handler.sendEmptyMessage(0);
        } catch (IOException e) {
            if (handler != null) handler.sendEmptyMessage(1);
            // The exception is rethrown after the message is sent, so the caller gets both.
            throw e;
        }
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // BaseApplication._resource gives the drawable the app's display density.
        return new BitmapDrawable(BaseApplication._resource, bitmap);
    }

    /**
     * 相册图片的本地路径
     */
    public static String getImagePath(Uri uri, Activity activity) {
        // A file Uri already carries its path. Content Uris are queried for the DATA column, and
        // null is returned when no row comes back.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}

package com.lorlaro.sport.common.views.camera.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.lorlaro.sport.common.constants.GJConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video file helpers for recording and upload.
 */
public class FileUtil {
    /** Longest side, in pixels, of a compressed video. */
    private static final int MAX_SIDE = 1280;

    /**
     * The video's size scaled down (keeping its shape) so the longer side is at most MAX_SIDE,
     * rounded to even numbers as the encoder needs; {width, height} with the rotation applied.
     */
    public static int[] calculateScaledDimension(String videoPath) {
        int width = 0, height = 0, rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            // unreadable file: fall back to the defaults below
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (width <= 0 || height <= 0) {
            return new int[]{720, 1280};
        }
        if (rotation == 90 || rotation == 270) {
            int t = width;
            width = height;
            height = t;
        }
        return scale(width, height);
    }

    static int[] scale(int width, int height) {
        float ratio = Math.min(1f, MAX_SIDE / (float) Math.max(width, height));
        int w = Math.round(width * ratio) / 2 * 2;
        int h = Math.round(height * ratio) / 2 * 2;
        return new int[]{w, h};
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Saves the video's first frame as a JPEG beside the app's videos and returns its path, or ""
     * when no frame can be read or written.
     */
    public static String getLocalVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) {
            return "";
        }
        File dir = new File(GJConstant.APP_VIDEO);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        String name = new File(videoPath).getName();
        File out = new File(dir, "thumb_" + name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}

// Stand-in for uCrop, PictureSelector-fork API (com.yalantis.ucrop), written from this app's calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops without a crop screen: the source image is cut to the options' aspect ratio around its
 * centre (whole image when none is set), shrunk to the max result size if one is set, and
 * written to the destination. The result goes to the fragment's onActivityResult with the
 * request code, as RESULT_OK with the output uri, width, height and ratio extras, or as
 * {@link #RESULT_ERROR} with the error.
 */
public class UCrop {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the paths of a multi-image selection; this crop handles source only. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        if (options != null) this.options = options;
        return this;
    }

    /**
     * uCrop's start opens its crop activity for the fragment's result; here the crop runs on a new
     * thread named ucrop, and the result is posted to the main looper, where
     * fragment.onActivityResult is called directly.
     */
    public void start(Context context, final Fragment fragment, final int requestCode) {
        final ContentResolver resolver = context.getContentResolver();
        final Options opts = options;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                int code;
                try {
                    int[] size = crop(resolver, opts);
                    result.putExtra(EXTRA_OUTPUT_URI, destination)
                            .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, size[0])
                            .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, size[1])
                            .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, size[0] / (float) size[1]);
                    code = Activity.RESULT_OK;
                } catch (IOException | RuntimeException e) {
                    result.putExtra(EXTRA_ERROR, e);
                    code = RESULT_ERROR;
                }
                final Intent data = result;
                final int resultCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                });
            }
        }, "ucrop").start();
    }

    private int[] crop(ContentResolver resolver, Options opts) throws IOException {
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = h;
        if (opts.aspectRatioX > 0 && opts.aspectRatioY > 0) {
            float ratio = opts.aspectRatioX / opts.aspectRatioY;
            if (w / (float) h > ratio) cw = Math.max(1, Math.round(h * ratio));
            else ch = Math.max(1, Math.round(w / ratio));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (opts.maxResultWidth > 0 && opts.maxResultHeight > 0
                && (cw > opts.maxResultWidth || ch > opts.maxResultHeight)) {
            float f = Math.min(opts.maxResultWidth / (float) cw, opts.maxResultHeight / (float) ch);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cw * f)), Math.max(1, Math.round(ch * f)), true);
        }
        String path = destination.getPath();
        // uCrop takes the output format from its options, JPEG by default; this stub has no such
        // option and writes PNG only when the destination path ends in .png.
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = resolver.openOutputStream(destination)) {
            if (out == null || !cropped.compress(format, opts.compressionQuality, out)) {
                throw new IOException("cannot write " + destination);
            }
        }
        return new int[]{cropped.getWidth(), cropped.getHeight()};
    }

    /** Crop settings. */
    public static class Options {
        int compressionQuality = 90;
        float aspectRatioX;
        float aspectRatioY;
        int maxResultWidth;
        int maxResultHeight;

        public void setCompressionQuality(int quality) {
            compressionQuality = quality;
        }

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxResultWidth = width;
            maxResultHeight = height;
        }
    }
}

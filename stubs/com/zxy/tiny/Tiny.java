// Stand-in for Tiny 1.0.x (com.zxy.tiny), written from this app's calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image compression: decodes the source file downsampled so that its longer side is at most
 * {@link FileCompressOptions#maxSize}, re-encodes it as JPEG at the given quality into the
 * outfile (by default a new file under the app's cache), and reports on the main thread.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    /** Options of a compression to a file. */
    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSize = 1920;
        public String outfile;
    }

    public class FileSource {
        private final String path;

        FileSource(String path) {
            this.path = path;
        }

        public FileCompression asFile() {
            return new FileCompression(path);
        }
    }

    public class FileCompression {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompression(String path) {
            this.path = path;
        }

        public FileCompression withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(final FileCallback callback) {
            if (application == null) {
                throw new IllegalStateException("Tiny.getInstance().init(Application) has not been called");
            }
            final FileCompressOptions opts = options;
            final String out = opts.outfile != null ? opts.outfile
                    : new File(new File(application.getCacheDir(), "tiny"), System.currentTimeMillis() + ".jpg").getAbsolutePath();
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final boolean ok = compressTo(path, out, opts);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.callback(ok, out);
                        }
                    });
                }
            }, "tiny-compress").start();
        }
    }

    static boolean compressTo(String src, String dst, FileCompressOptions opts) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > opts.maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, decode);
        if (bitmap == null) {
            return false;
        }
        File outFile = new File(dst);
        if (outFile.getParentFile() != null) outFile.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(outFile)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, opts.quality, os);
        } catch (IOException e) {
            outFile.delete();
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}

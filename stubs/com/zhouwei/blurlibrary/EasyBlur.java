// Stand-in for EasyBlur (com.zhouwei.blurlibrary), written from this app's calls.
package com.zhouwei.blurlibrary;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap: shrinks it by the scale factor, runs a three-pass box blur of the given radius
 * (close to a gaussian) over the pixels, and scales the result back to the source size.
 */
public class EasyBlur {

    public enum BlurPolicy {
        FAST_BLUR
    }

    private Bitmap bitmap;
    private int radius = 5;
    private int scale = 4;
    private BlurPolicy policy = BlurPolicy.FAST_BLUR;

    private EasyBlur() {
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public EasyBlur scale(int scale) {
        this.scale = scale;
        return this;
    }

    /**
     * The policy is stored but never read, so blur() runs the same box blur for any value, unlike
     * EasyBlur, which chooses its blur method by policy.
     */
    public EasyBlur policy(BlurPolicy policy) {
        this.policy = policy;
        return this;
    }

    public Bitmap blur() {
        if (bitmap == null) {
            throw new IllegalStateException("bitmap(Bitmap) was not set");
        }
        int s = Math.max(1, scale);
        int w = Math.max(1, bitmap.getWidth() / s);
        int h = Math.max(1, bitmap.getHeight() / s);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** One box-blur pass along rows (horizontal) or columns, with a running sum per channel. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[index(line, clamp(k, len), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = ((a / window) << 24) | ((red / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[index(line, clamp(i - r, len), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}

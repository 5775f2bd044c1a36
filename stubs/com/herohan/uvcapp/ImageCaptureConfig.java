// Stand-in for UVCAndroid: still-capture settings (JPEG quality 1-100).
package com.herohan.uvcapp;

public class ImageCaptureConfig {
    private int jpegCompressionQuality = 95;

    public ImageCaptureConfig setJpegCompressionQuality(int quality) {
        jpegCompressionQuality = Math.max(1, Math.min(100, quality));
        return this;
    }

    public int getJpegCompressionQuality() {
        return jpegCompressionQuality;
    }
}

/*
 * Works out once, in the constructor, whether the display's shape is closer to CameraX's 4:3 or
 * 16:9 ratio, and applies that ratio only to the image-analysis builder. Preview and
 * camera-selector options pass through to the base config unchanged.
 */
package com.king.mlkit.vision.camera.config;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import com.king.mlkit.vision.camera.util.LogUtils;

/**
 * 根据屏幕宽高比选择最接近的分辨率比例（4:3 或 16:9），并应用于图像分析。
 */
public final class AspectRatioCameraConfig extends CameraConfig {

    CameraSelector cameraSelector;
    private int mAspectRatio;

    public AspectRatioCameraConfig(Context context, CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels);

        LogUtils.d("aspectRatio:"+mAspectRatio);
    }

    private int aspectRatio(float width, float height) {
        // Dividing the longer side by the shorter one makes the result the same in portrait and
        // landscape: 1080x2340 gives about 2.17, which is nearer 16:9 (1.78) than 4:3 (1.33), so
        // RATIO_16_9 is chosen.
        float previewRatio = Math.max(width, height) / Math.min(width, height);
        float RATIO_4_3_VALUE = 4.0f / 3.0f;
        float RATIO_16_9_VALUE = 16.0f/9.0f;

        // A tie goes to 16:9, because 4:3 is picked only when its distance is strictly smaller.
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) < Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }


    @Override
    public Preview options(Preview.Builder builder) {
        return super.options(builder);
    }

    @Override
    public CameraSelector options(CameraSelector.Builder builder) {
        return super.options(builder);
    }

    @Override
    public ImageAnalysis options(ImageAnalysis.Builder builder) {
        builder.setTargetAspectRatio(mAspectRatio);
        return super.options(builder);
    }
}

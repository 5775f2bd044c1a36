/*
 * Converts each camera frame to a Bitmap without running any detector, and passes it straight to
 * the listener as a success result.
 */
package com.king.mlkit.vision.camera.analyze;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.util.BitmapUtils;

/**
 * Description: DetectionAnalyzer 不使用Mlkit处理数据源，直接返回Bitmap
 */
public class DetectionAnalyzer implements Analyzer<Integer>{

    @Override
    public void analyze(ImageProxy imageProxy, OnAnalyzeListener<AnalyzeResult<Integer>> listener) {
        Bitmap bitmap = BitmapUtils.getBitmap(imageProxy);
        // The Integer slot holds 0 for every frame, because no analysis step produces a value
        // here.
        AnalyzeResult<Integer> analyzeResult = new AnalyzeResult<>(bitmap,0);
        listener.onSuccess(analyzeResult);
    }

}

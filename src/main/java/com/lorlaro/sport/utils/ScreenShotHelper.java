/*
 * Renders views into ARGB_8888 bitmaps and writes them as a PNG to one fixed file in the external
 * storage root, overwriting the previous image. saveScreenShot builds a bitmap the size of the map
 * layout from a supplied map image plus the result card. saveScreenShotInEye renders a single view
 * as it is. Both end in save, which deletes a partly written file when writing fails.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图存为 外部存储/map_screen.png，发布页从那里取图
 */
public class ScreenShotHelper {

    public static final String SCREEN_FILE = "map_screen.png";

    private static void save(Bitmap bitmap) {
        File file = new File(SdCardUtil.getNormalSDCardPath(), SCREEN_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    private static Bitmap drawView(View view) {
        // Math.max(1, …) keeps createBitmap from rejecting a view that has not been laid out yet
        // and still reports zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 地图截图铺满 mapLayout，再把成绩卡片 resultView 画在它原来的位置上
     */
    public static void saveScreenShot(Activity activity, Bitmap mapBitmap, View mapLayout, View mapView, View resultView) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapLayout.getWidth()), Math.max(1, mapLayout.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (mapBitmap != null) {
            // The map image is scaled into mapView's bounds. getLeft and getTop are relative to
            // mapView's parent, so they only match this canvas when that parent is mapLayout.
            canvas.drawBitmap(mapBitmap, null, new Rect(mapView.getLeft(), mapView.getTop(),
                    mapView.getLeft() + mapView.getWidth(), mapView.getTop() + mapView.getHeight()), null);
        }
        canvas.save();
        // Translating to resultView's offset draws the card where it sits in the layout; without
        // this it would land in the top-left corner.
        canvas.translate(resultView.getLeft(), resultView.getTop());
        resultView.draw(canvas);
        canvas.restore();
        save(bitmap);
    }

    public static void saveScreenShotInEye(View view) {
        save(drawView(view));
    }
}

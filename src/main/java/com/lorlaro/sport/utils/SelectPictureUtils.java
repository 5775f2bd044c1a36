/*
 * Configures and opens the PictureSelector gallery, loading thumbnails through the app's Glide
 * engine. The user's choice is handed to the caller's listener. A separate helper builds the crop
 * options used for avatars.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorlaro.sport.common.glide.GlideEngine;
import com.yalantis.ucrop.UCrop;

import java.util.List;

/**
 * 从相册选图片/视频
 */
public class SelectPictureUtils {

    /**
     * 头像裁剪：正方形，质量 90
     */
    public static UCrop.Options buildOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(90);
        options.withAspectRatio(1, 1);
        return options;
    }

    /**
     * 选图片，最多 maxNum 张，已选的保持选中
     */
    public static void imageSelector(Activity activity, List<LocalMedia> selected, int maxNum, OnResultCallbackListener<LocalMedia> listener) {
        // The result comes back through listener after the user leaves the gallery; this method
        // itself returns nothing.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setSelectedData(selected)
                .forResult(listener);
    }

    /**
     * 图片和视频一起选：图片最多 maxImage 张，视频最多 maxVideo 个
     */
    public static void mimeAllSelector(Activity activity, List<LocalMedia> selected, int maxImage, int maxVideo, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isWithSelectVideoImage(true)
                .setMaxSelectNum(maxImage)
                .setMaxVideoSelectNum(maxVideo)
                .setSelectedData(selected)
                .forResult(listener);
    }
}

/*
 * showToast creates and shows a short platform toast straight away. updatePhoto reads the
 * logged-in user from the local database through AppContext, then passes the head image and sex to
 * ImageLoaderUtils.displayPhotoByGlide.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.db.entity.LoginEntity;

/**
 * 界面上的小操作
 */
public class UIHelper {

    public static void showToast(Context context, String msg) {
        android.widget.Toast.makeText(context.getApplicationContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示当前用户的头像，没有头像时按性别显示默认图
     */
    public static void updatePhoto(Context context, ImageView imageView) {
        LoginEntity user = AppContext.getInstance().getLoginInfoFromDb();
        if (user == null) {
            // With no stored user, a null image and an empty sex are passed, and ImageLoaderUtils
            // decides which fallback image to show.
            ImageLoaderUtils.displayPhotoByGlide(context, null, "", imageView);
        } else {
            ImageLoaderUtils.displayPhotoByGlide(context, user.head_img, user.sex, imageView);
        }
    }
}

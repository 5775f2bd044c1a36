/*
 * shareHomeAction forwards to shareImageAndUrl, which builds a text/plain ACTION_SEND intent and
 * opens it through the system chooser, using the title as the chooser heading. The event is posted
 * right after the chooser starts, whether or not the user goes on to share anything.
 */
package com.lorlaro.sport.utils;

import android.app.Activity;
import android.content.Intent;

import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ShareSuccessEvent;

/**
 * 通过系统分享面板分享标题、内容和链接；打开分享面板后发出 ShareSuccessEvent
 */
public class ShareUtil {

    public static void shareImageAndUrl(Activity activity, String content, String title, String imageUrl, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, join(title, content, url));
        activity.startActivity(Intent.createChooser(intent, title));
        BusProvider.getBusInstance().post(new ShareSuccessEvent());
    }

    /**
     * hasNetImg 为 false 时 image 是本地的应用图标文件；系统分享只带文字和链接
     */
    public static void shareHomeAction(Activity activity, String content, String title, String image, String url, boolean hasNetImg) {
        shareImageAndUrl(activity, content, title, image, url);
    }

    /**
     * Null or empty parts are skipped. trim drops a trailing newline when url is empty, so title
     * "Run" and content "5 km" give "Run\n5 km".
     */
    private static String join(String title, String content, String url) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(title)) sb.append(title).append('\n');
        if (!StringUtils.isEmpty(content)) sb.append(content).append('\n');
        if (!StringUtils.isEmpty(url)) sb.append(url);
        return sb.toString().trim();
    }
}

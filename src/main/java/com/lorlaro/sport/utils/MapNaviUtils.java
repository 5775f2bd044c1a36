/*
 * Starts route planning in one of three map apps. Each method builds that app's URI scheme with
 * the destination coordinates and an encoded place name, then sends a view intent limited to the
 * app's package. Call checkMapAppsIsExist first: when the package is missing, startActivity throws
 * ActivityNotFoundException.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起已安装的地图应用导航到目的地
 */
public class MapNaviUtils {

    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    public static void openGaoDeMap(Context context, double lat, double lng, String name) {
        // Uri.encode escapes the place name so spaces or symbols in it cannot break the query
        // string.
        open(context, "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0",
                "com.autonavi.minimap");
    }

    public static void openBaiduMap(Context context, double lat, double lng, String name) {
        // coord_type=gcj02 tells the app which coordinate system lat and lng are in.
        open(context, "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(name)
                + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap");
    }

    public static void openTencent(Context context, double lat, double lng, String name) {
        open(context, "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng + "&to=" + Uri.encode(name),
                "com.tencent.map");
    }
}

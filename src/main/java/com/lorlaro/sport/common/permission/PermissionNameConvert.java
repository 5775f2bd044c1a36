/*
 * Turns a list of Android permission strings into localized, readable names and joins them into
 * one display string. getPermissionString runs permissionsToNames first, then passes its result to
 * listToString. permissionsToNames maps each permission through a switch to a string resource.
 * Several permissions share one name, some count only from a given SDK level, and a name already
 * present is not added again. listToString joins the names with "、" and returns an "unknown"
 * resource text when there is nothing to join. All methods are static and share no state.
 */
package com.lorlaro.sport.common.permission;

import android.content.Context;
import android.os.Build;

import com.lorlaro.sport.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 权限字符串转换类
 */
public final class PermissionNameConvert {

    /**
     * 获取权限的文字描述
     *
     * @param permissions       危险权限列表
     * @return                  返回一个权限组的字符串
     */

    public static String getPermissionString(Context context, List<String> permissions) {
        // Example: [CAMERA, RECORD_AUDIO, CAMERA] maps to [camera text, microphone text], which is
        // joined to "camera text、microphone text". If nothing in the input is recognized, the
        // mapped list is empty and the unknown-permission text is returned instead.
        return listToString(context, permissionsToNames(context, permissions));
    }

    /**
     * A null or empty list yields the unknown-permission text, never an empty string, so callers
     * always get something to show.
     */
    public static String listToString(Context context, List<String> list) {
        if (list == null || list.isEmpty()) {
            return context.getString(com.lorlaro.sport.R.string.common_permission_unknown);
        }

        StringBuilder builder = new StringBuilder();
        for (String name : list) {
            // The separator goes only between entries: the first name is appended bare, and each
            // later one is prefixed with the full-width enumeration comma "、".
            if (builder.length() == 0) {
                builder.append(name);
            } else {
                builder.append("、").append(name);
            }
        }
        return (builder.toString());
    }

    /**
     * Returns a new list, never null; it is empty when context or permissions is null. Names
     * appear in the order their permission is first met in the input. Unrecognized permissions and
     * version-gated ones on older SDKs add nothing, so the result can be shorter than the input or
     * empty.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> nameList = new ArrayList<>();
        if (context == null) {
            return nameList;
        }
        if (permissions == null) {
            return nameList;
        }

        // Elements must be non-null, because a switch on a String dereferences it.
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.BIND_VPN_SERVICE":
                    final String vpnService = context.getString(com.lorlaro.sport.R.string.common_permission_vpn);
                    // Each case follows the same pattern: resolve the resource text, then add it
                    // only if that exact text is not yet listed. This merges distinct permissions
                    // that share a label, and repeats of the same permission, into one entry.
                    if (!nameList.contains(vpnService)) {
                        nameList.add(vpnService);
                    }
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // Below Android R (API 30) this permission contributes no name at all, so a
                    // request made only of it ends up as the unknown text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        final String allFileAccess = context.getString(com.lorlaro.sport.R.string.common_permission_all_file_access);
                        if (!nameList.contains(allFileAccess)) {
                            nameList.add(allFileAccess);
                        }
                    }
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    final String doNotDisturb = context.getString(com.lorlaro.sport.R.string.common_permission_do_not_disturb_access);
                    if (!nameList.contains(doNotDisturb)) {
                        nameList.add(doNotDisturb);
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    final String installPackages = context.getString(com.lorlaro.sport.R.string.common_permission_install_unknown_apps);
                    if (!nameList.contains(installPackages)) {
                        nameList.add(installPackages);
                    }
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    final String systemAlert = context.getString(com.lorlaro.sport.R.string.common_permission_display_over_other_apps);
                    if (!nameList.contains(systemAlert)) {
                        nameList.add(systemAlert);
                    }
                    break;
                case "android.permission.WRITE_SETTINGS":
                    final String systemSettings = context.getString(com.lorlaro.sport.R.string.common_permission_modify_system_settings);
                    if (!nameList.contains(systemSettings)) {
                        nameList.add(systemSettings);
                    }
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    final String batteryOptimize = context.getString(com.lorlaro.sport.R.string.common_permission_ignore_battery_optimize);
                    if (!nameList.contains(batteryOptimize)) {
                        nameList.add(batteryOptimize);
                    }
                    break;
                // All five messaging permissions collapse into the single SMS label, so requesting
                // several of them still shows one entry.
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.SEND_SMS":
                    final String sms = context.getString(com.lorlaro.sport.R.string.common_permission_sms);
                    if (!nameList.contains(sms)) {
                        nameList.add(sms);
                    }
                    break;
                // This label is added at every SDK level, unlike POST_NOTIFICATIONS below, which
                // counts only from TIRAMISU (API 33).
                case "android.permission.NOTIFICATION_SERVICE":
                    final String allowNotifications = context.getString(com.lorlaro.sport.R.string.common_permission_allow_notifications);
                    if (!nameList.contains(allowNotifications)) {
                        nameList.add(allowNotifications);
                    }
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final String postNotifications = context.getString(com.lorlaro.sport.R.string.common_permission_post_notifications);
                        if (!nameList.contains(postNotifications)) {
                            nameList.add(postNotifications);
                        }
                    }
                    break;
                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_ADVERTISE":
                    // The Bluetooth permissions count only from Android S (API 31). They share the
                    // nearby-devices resource with NEARBY_WIFI_DEVICES, so on API 33 and above a
                    // request with both kinds gives one entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        final String nearbyDevices = context.getString(com.lorlaro.sport.R.string.common_permission_nearby_devices);
                        if (!nameList.contains(nearbyDevices)) {
                            nameList.add(nearbyDevices);
                        }
                    }
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    final String pictureInPicture = context.getString(com.lorlaro.sport.R.string.common_permission_picture_in_picture);
                    if (!nameList.contains(pictureInPicture)) {
                        nameList.add(pictureInPicture);
                    }
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        final String mediaLocation = context.getString(com.lorlaro.sport.R.string.common_permission_access_media_location);
                        if (!nameList.contains(mediaLocation)) {
                            nameList.add(mediaLocation);
                        }
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    // The label text differs between API 30 and above and earlier versions. Only
                    // the one matching the running device is resolved.
                    final int activityRes;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activityRes = com.lorlaro.sport.R.string.common_permission_activity_recognition_api30;
                    } else {
                        activityRes = com.lorlaro.sport.R.string.common_permission_activity_recognition_api29;
                    }
                    final String activity = context.getString(activityRes);
                    if (!nameList.contains(activity)) {
                        nameList.add(activity);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    final String calendar = context.getString(com.lorlaro.sport.R.string.common_permission_calendar);
                    if (!nameList.contains(calendar)) {
                        nameList.add(calendar);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    final int callLogRes;
                    // From Q (API 29) on, call-log permissions get their own label. Below that
                    // they use the phone resource, the same one as the phone group further down,
                    // so the two merge into one entry on older devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLogRes = com.lorlaro.sport.R.string.common_permission_call_logs;
                    } else {
                        callLogRes = com.lorlaro.sport.R.string.common_permission_phone;
                    }
                    final String callLogs = context.getString(callLogRes);
                    if (!nameList.contains(callLogs)) {
                        nameList.add(callLogs);
                    }
                    break;
                case "android.permission.CAMERA":
                    final String camera = context.getString(com.lorlaro.sport.R.string.common_permission_camera);
                    if (!nameList.contains(camera)) {
                        nameList.add(camera);
                    }
                    break;
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    final int bodySensorsBackgroundRes;
                    // The background-specific label is used only on API 33 and above when
                    // BODY_SENSORS is not in the same request. BODY_SENSORS has no case of its
                    // own, so [BODY_SENSORS, BODY_SENSORS_BACKGROUND] gives one plain body-sensors
                    // entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            !permissions.contains("android.permission.BODY_SENSORS")) {
                        bodySensorsBackgroundRes = com.lorlaro.sport.R.string.common_permission_body_sensors_background;
                    } else {
                        bodySensorsBackgroundRes = com.lorlaro.sport.R.string.common_permission_body_sensors;
                    }
                    final String bodySensorsBackground = context.getString(bodySensorsBackgroundRes);
                    if (!nameList.contains(bodySensorsBackground)) {
                        nameList.add(bodySensorsBackground);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    final int locationRes;
                    // The background label needs API 29 or above and neither FINE nor COARSE
                    // anywhere in the request. Because FINE and COARSE themselves land in this
                    // case, only ACCESS_BACKGROUND_LOCATION can meet that condition. Example on
                    // API 29: [BACKGROUND] gives the background label, while [FINE, BACKGROUND]
                    // gives one plain location label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
                            !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        locationRes = com.lorlaro.sport.R.string.common_permission_location_background;
                    } else {
                        locationRes = com.lorlaro.sport.R.string.common_permission_location;
                    }
                    final String location = context.getString(locationRes);
                    if (!nameList.contains(location)) {
                        nameList.add(location);
                    }
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final String musicAndAudio = context.getString(com.lorlaro.sport.R.string.common_permission_music_and_audio);
                        if (!nameList.contains(musicAndAudio)) {
                            nameList.add(musicAndAudio);
                        }
                    }
                    break;
                // The three visual-media permissions share one image-and-video label and count
                // only from TIRAMISU (API 33).
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final String imageAndVideo = context.getString(com.lorlaro.sport.R.string.common_permission_image_and_video);
                        if (!nameList.contains(imageAndVideo)) {
                            nameList.add(imageAndVideo);
                        }
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    final String microphone = context.getString(com.lorlaro.sport.R.string.common_permission_microphone);
                    if (!nameList.contains(microphone)) {
                        nameList.add(microphone);
                    }
                    break;
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    // ADD_VOICEMAIL has a different prefix from the other entries but is grouped
                    // under the same phone label.
                    final String phone = context.getString(com.lorlaro.sport.R.string.common_permission_phone);
                    if (!nameList.contains(phone)) {
                        nameList.add(phone);
                    }
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    // This label uses its own resource, separate from the notifications label
                    // above, so both can appear in the result.
                    final String allowNotifications2 = context.getString(com.lorlaro.sport.R.string.common_permission_allow_notifications_access);
                    if (!nameList.contains(allowNotifications2)) {
                        nameList.add(allowNotifications2);
                    }
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    final String appsWithUsageAccess = context.getString(com.lorlaro.sport.R.string.common_permission_apps_with_usage_access);
                    if (!nameList.contains(appsWithUsageAccess)) {
                        nameList.add(appsWithUsageAccess);
                    }
                    break;
                case "android.permission.NEARBY_WIFI_DEVICES":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final String nearbyWifiDevices = context.getString(com.lorlaro.sport.R.string.common_permission_nearby_devices);
                        if (!nameList.contains(nearbyWifiDevices)) {
                            nameList.add(nearbyWifiDevices);
                        }
                    }
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    final String getInstalledApps = context.getString(com.lorlaro.sport.R.string.common_permission_get_installed_apps);
                    if (!nameList.contains(getInstalledApps)) {
                        nameList.add(getInstalledApps);
                    }
                    break;
                // Only WRITE_CONTACTS is mapped to the contacts label here; any other contacts
                // permission falls through to default.
                case "android.permission.WRITE_CONTACTS":
                    final String contacts = context.getString(com.lorlaro.sport.R.string.common_permission_contacts);
                    if (!nameList.contains(contacts)) {
                        nameList.add(contacts);
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    final String alarm = context.getString(com.lorlaro.sport.R.string.common_permission_alarms_reminders);
                    if (!nameList.contains(alarm)) {
                        nameList.add(alarm);
                    }
                    break;
                // Permissions not listed above are skipped silently and add no name.
                default:
                    break;
            }
        }
        return nameList;
    }
}

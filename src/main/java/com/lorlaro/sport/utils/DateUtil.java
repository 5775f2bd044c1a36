/*
 * Formats timestamps and durations as strings, and cuts the date out of a date-time string.
 */
package com.lorlaro.sport.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期和时长的格式化
 */
public class DateUtil {

    public static String longToString(String pattern, long millis) {
        // Creates a new formatter on each call, using the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数显示为 分:秒，如 90 得 "01:30"
     */
    public static String getTimeText(long seconds) {
        // Minutes are not carried into hours: 3700 seconds gives 61 minutes and 40 seconds.
        return StringUtils.friendlyStr(seconds / 60) + ":" + StringUtils.friendlyStr(seconds % 60);
    }

    /**
     * 秒数显示为 X分Y秒，整分时不带秒，不足一分时只有秒：150 得 "2分30秒"，60 得 "1分"，30 得 "30秒"
     */
    public static String getTimeText2(long seconds) {
        long m = seconds / 60;
        long s = seconds % 60;
        if (m == 0) {
            return s + "秒";
        }
        return s == 0 ? m + "分" : m + "分" + s + "秒";
    }

    /**
     * 毫秒数显示为 分:秒，不足一秒的部分舍去：61500 得 "01:01"
     */
    public static String timeParse(long millis) {
        return getTimeText(millis / 1000);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 取日期部分 "yyyy-MM-dd"；没有空格时原样返回
     */
    public static String extractDateFromDatetime(String datetime) {
        if (datetime == null) {
            return "";
        }
        int space = datetime.indexOf(' ');
        // The space must come after index 0, so a string that starts with a space comes back
        // unchanged.
        return space > 0 ? datetime.substring(0, space) : datetime;
    }
}

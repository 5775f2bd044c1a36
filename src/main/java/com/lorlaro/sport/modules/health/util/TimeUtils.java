/*
 * Formats a count of seconds as a zero-padded HH:MM:SS string.
 */
package com.lorlaro.sport.modules.health.util;

public class TimeUtils {

    /**
     * Each branch pads parts below 10 with a zero: 3725 gives "01:02:05", 75 gives "00:01:15" and
     * 9 gives "00:00:09"; negative input matches no branch and returns "".
     */
    public static String formatUseTime(int seconds) {
        String timeStr = "";
        if (seconds >= 3600) {
            int hour = seconds / 3600;
            if (hour < 10) {
                timeStr = timeStr + "0" + hour + ":";
            } else {
                // Hours are not capped, so 360000 seconds gives "100:00:00" with three hour
                // digits.
                timeStr = timeStr + hour + ":";
            }
            int second_temp = seconds - hour * 3600;
            int min = second_temp / 60;
            if (min < 10) {
                timeStr = timeStr + "0" + min + ":";
            } else {
                timeStr = timeStr + min + ":";
            }
            int second = second_temp - min * 60;
            if (second < 10) {
                timeStr = timeStr + "0" + second;
            } else {
                timeStr = timeStr + second;
            }
        } else if (seconds < 3600 && seconds >= 60) {
            timeStr = timeStr + "00:";
            int min = seconds / 60;
            if (min < 10) {
                timeStr = timeStr + "0" + min + ":";
            } else {
                timeStr = timeStr + min + ":";
            }
            int second = seconds - min * 60;
            if (second < 10) {
                timeStr = timeStr + "0" + second;
            } else {
                timeStr = timeStr + second;
            }
        } else if (seconds < 60 && seconds >= 0) {
            timeStr = timeStr + "00:00:";
            if (seconds < 10) {
                timeStr = timeStr + "0" + seconds;
            } else {
                timeStr = timeStr + seconds;
            }
        }
        return timeStr;
    }
}

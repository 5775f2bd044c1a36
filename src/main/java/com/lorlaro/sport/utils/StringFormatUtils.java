/*
 * Maps half-width ASCII to full-width. Space becomes U+3000, and printable characters 33..126 move
 * up by 65248 into U+FF01..U+FF5E, so 'A' (65) becomes 'Ａ' (65313). Null gives an empty string.
 */
package com.lorlaro.sport.utils;

/**
 * 全角/半角
 */
public class StringFormatUtils {

    /**
     * 半角字符转为全角，让中英文混排时换行整齐
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}

/*
 * Converts between byte arrays and hex strings.
 */
package com.lorlaro.sport.common.device.utils;

/**
 * 蓝牙数据与十六进制字符串互转
 */
public class BlueToothDataDecodeUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 每字节两位小写十六进制，如 {0xAA, 0x80} 得 "aa80"；null 得 ""
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so shifting sign-extends; the 0x0F mask restores the nibble, for
            // example 0xAA (-86) >> 4 = -6, and & 0x0F gives 10, which is 'a'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * 十六进制字符串（大小写均可）转字节，如 "AA240024" 得 {0xAA, 0x24, 0x00, 0x24}
     */
    public static byte[] hexStringToByte(String hex) {
        // An odd-length string drops its last character ("ABC" gives {0xAB}); non-hex characters
        // throw NumberFormatException, and values above 0x7F wrap to negative bytes.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}

/*
 * Builds HTTP Basic credentials by joining the user name and password with a colon and encoding
 * them as one-line Base64. createAuth sets the result on the shared OkHttpNetCenter as the
 * Authorization header for later requests.
 */
package com.lorlaro.sport.base;

import android.util.Base64;

import com.lorlaro.sport.common.net.OkHttpNetCenter;

public class BaseRequestHeader extends BaseRequest {
    /**
     * 添加请求头基本校验
     *
     * @param userName
     * @param password
     */
    public static void createAuth(String userName, String password) {
        OkHttpNetCenter.getInstance()
                .setHeader("Authorization", createBasicValue(userName, password));
    }

    /**
     * 创建Basic value
     *
     * @param userName
     * @param password
     * @return
     */
    public static String createBasicValue(String userName, String password) {
        // Example: "a" and "b" give "a:b", which encodes to "YTpi", so the value is "Basic YTpi".
        // NO_WRAP keeps it on one line.
        return "Basic " + Base64.encodeToString(
                (userName + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    /**
     * 创建Basic value
     *
     * @param userName
     * @param password
     * @return
     */
    public static String createBasicUrlValue(String userName, String password) {
        // Same encoding, without the "Basic " prefix.
        return Base64.encodeToString(
                (userName + ":" + password).getBytes(), Base64.NO_WRAP);
    }
}

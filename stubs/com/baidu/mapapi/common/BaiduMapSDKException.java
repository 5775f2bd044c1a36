// Stand-in for the Baidu Map SDK: the checked exception SDKInitializer.initialize throws.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends Exception {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}

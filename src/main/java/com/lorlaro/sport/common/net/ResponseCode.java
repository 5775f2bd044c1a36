/*
 * Result codes carried by NetWorkException: zero is success, and each negative value is a kind of
 * failure.
 */
package com.lorlaro.sport.common.net;

public class ResponseCode {

    public final static int ERROR_NETWORK = -1;
    public final static int ERROR_NETWORK_NOT_AVAILABLE = -2;
    public final static int ERROR_PARSE = -3;
    public final static int ERROR_CONNECT_TIMEOUT = -4;
    public final static int ERROR_FROM_SERVICE = -5;
    public final static int SUCCESS = 0;

}

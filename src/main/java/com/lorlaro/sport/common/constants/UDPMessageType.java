/*
 * Three UDP message type codes, 1 to 3, each distinct.
 */
package com.lorlaro.sport.common.constants;

public class UDPMessageType {
    public static final int MSG = 1;
    public static final int CONNECTED_NOT_LOGIN = 2;
    public static final int UNCONNECTED = 3;
}

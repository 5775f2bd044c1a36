/*
 * Int codes for message content kind, which tell text messages apart from image messages.
 */
package com.lorlaro.sport.modules.health.bean;

public class RtcMsgType {
    public static final int TEXT_MSG = 1;
    public static final int IMAGE_MSG = 2;
}

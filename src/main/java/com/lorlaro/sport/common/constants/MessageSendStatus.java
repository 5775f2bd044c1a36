package com.lorlaro.sport.common.constants;

/**
 * <p>
 * <p>
 * 消息的发送状态
 *
 */
public class MessageSendStatus {
    /**
     * 消息正在发送中
     */
    public static final int SENDING = 0;
    /**
     * 消息已经发送
     */
    public static final int SENDED = 1;
    /**
     * 消息发送失败
     */
    public static final int SEND_FAILED = 2;
}

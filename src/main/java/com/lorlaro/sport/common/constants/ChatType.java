/*
 * Integer codes that tell single chats apart from discussion-group chats.
 */
package com.lorlaro.sport.common.constants;

public class ChatType {
    /**
     * 单聊30001表示
     */
    public static final int CHAT_SINGLE = 0x7531;

    /**
     * 讨论组30002表示
     */
    public static final int CHAT_DISCUSSION = 0x7532;
}

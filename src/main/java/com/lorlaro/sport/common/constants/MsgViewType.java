/*
 * View-type codes 2001 to 2003 that separate own messages, the partner's messages and general
 * messages.
 */
package com.lorlaro.sport.common.constants;

public class MsgViewType {
    /**
     * 自己的消息
     */
    public static final int IMVT_COM_MSG = 2001;
    /**
     * 聊天对象的消息
     */
    public static final int IMVT_TO_MSG = 2002;
    /**
     *  消息
     */
    public static final int IMVT_MESSAGE = 2003;
}

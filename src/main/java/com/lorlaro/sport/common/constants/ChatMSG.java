/*
 * Integer message codes and string keys for the chat flow, with request codes and their callback
 * codes often sharing a leading hex digit.
 */
package com.lorlaro.sport.common.constants;

public class ChatMSG {

    /**
     * The code values are all distinct, so they can share one handler switch. Load-list requests
     * end in 1 or 2 and their done-callbacks end in 0 (0x50001 and 0x50000). Sending runs the
     * other way: 0x20000 is the request and 0x20001 the callback.
     */
    public static final int MSG_SEND_MESSAGE = 0x20000; //发送消息
    public static final int MSG_CALLBACK_SEND_MESSAGE = 0x20001; //发送消息回调
    public static final int MSG_UPLOAD_IMAGE = 0x30000; //上传图片
    public static final int MSG_INIT_DATA = 0x10000;
    public static final int MSG_LOAD_CHAT_LIST = 0x50001;
    public static final int MSG_LOAD_CHAT_LIST_FROM_SEARCH = 0x50002;
    public static final int MSG_CALLBACK_LOAD_DONE = 0x50000;
    public static final int MSG_CALLBACK_LOAD_MORE_DONE = 0x60000;
    public static final int MSG_LOAD_MORE_CHAT_LIST = 0x60001;

    public static final int MSG_UPLOAD_IMAGE_PROGRESS = 0x80000;
    public static final int MSG_BIND = 0x40000;
    public static final int MSG_IS_NOT_FRIEND = 0x70000;

    /**
     * Each string's value is the same text as its constant name. Entries pair by suffix:
     * ACTION_PROGRESS goes with BC_PROGRESS, and ACTION_NOT_FRIEND with BC_NOT_FRIEND.
     */
    public static final String ACTION_CALLBACK_SEND_MESSAGE = "ACTION_CALLBACK_SEND_MESSAGE";
    public static final String BC_CALLBACK_SEND_MESSAGE = "BC_CALLBACK_SEND_MESSAGE";

    public static final String ACTION_PROGRESS = "ACTION_PROGRESS";
    public static final String BC_PROGRESS = "BC_PROGRESS";

    public static final String ACTION_CALLBACK_LOAD_DONE = "ACTION_CALLBACK_LOAD_DONE";
    public static final String BC_CALLBACK_LOAD_DONE = "BC_CALLBACK_LOAD_DONE";

    public static final String ACTION_CALLBACK_LOAD_MORE_DONE = "ACTION_CALLBACK_LOAD_MORE_DONE";
    public static final String BC_CALLBACK_LOAD_MORE_DONE = "BC_CALLBACK_LOAD_MORE_DONE";

    public static final String ACTION_NOT_FRIEND = "ACTION_NOT_FRIEND";
    public static final String BC_NOT_FRIEND = "BC_NOT_FRIEND";

    /**
     * Unlike the ACTION_ and BC_ pairs above, this string has no partner.
     */
    public static final String CATEGORY_IS_NOT_FRIEND = "CATEGORY_IS_NOT_FRIEND";

    public static final String BC_CHAT = "BC_CHAT";
}

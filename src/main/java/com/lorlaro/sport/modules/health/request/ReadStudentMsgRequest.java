/*
 * Identifies the message and note to mark as read; both ids are 0 until assigned.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class ReadStudentMsgRequest extends BaseRequest {
    /**
     * 获取消息id
     * */

    public int message_id;
    /**
     * 阅读那一条note id
     * */
    public int note_id;
}

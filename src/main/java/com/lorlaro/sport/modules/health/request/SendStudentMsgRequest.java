/*
 * Outgoing message fields: the int ids default to 0 and content to null until the caller fills
 * them.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class SendStudentMsgRequest extends BaseRequest {
    /**
     *发送消息
     * */
    /**
     * 消息内容
     * */
    public String content;
    /**
     * 发送给的接收者id
     * */
    public int expert_id;
    /**
     * 发送给目标消息id
     * */
    public int note_id;
}

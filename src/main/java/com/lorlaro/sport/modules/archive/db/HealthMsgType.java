/*
 * String codes for message types: asking a question, answering one, and live interaction.
 */
package com.lorlaro.sport.modules.archive.db;

public class HealthMsgType {
    public static final String QaQuestion = "1";//聊天发起问答的类型
    public static final String QaAnswer = "2";//回答问答的类型
    public static final String RtcMsg = "99";//直播互动的类型
}

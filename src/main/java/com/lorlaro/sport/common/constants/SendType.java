package com.lorlaro.sport.common.constants;

/**
 * <p>
 *
 * 发送状态
 */

public class SendType {
    /**
     * Replies use 2 and answers use 0.
     */
    public static int Send_Commit = 1; //提交
    public static int Send_Replay_Commit = 2;//回复
    public static int Send_Answer = 0;//回答
}

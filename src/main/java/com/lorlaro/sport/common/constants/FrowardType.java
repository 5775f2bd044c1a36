/*
 * Forward kind codes 1 to 3: forwarding a message, a friend, or a topic post.
 */
package com.lorlaro.sport.common.constants;

public class FrowardType {

    /**
     * 1消息 发送
     */
    public static final int ForwardMessageBean = 1;

    /**
     * 2好友发name
     */
    public static final int ForwardFriendBean = 2;


    /**
     * 3话题发布
     */
    public static final int ForwardDissBean = 3;

}

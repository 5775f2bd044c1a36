/*
 * Four friend-relation status codes, 0 through 3, each one distinct.
 */
package com.lorlaro.sport.common.constants;

/**
 *
 * 加好友状态
 */

public class FriendAddStatus {
    public static int FRIEND_NO_ADDED = 0;
    public static int FRIEND_ADDED = 1;
    public static int FRIEND_SELF = 2;
    public static int FRIEND_SEARCHED = 3;
}

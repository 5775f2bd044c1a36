/*
 * A local database row with an int key, message strings, and isRead and isActivity flags that
 * start false.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 时空消息（IM_DB）；id自增
 */
public class ZoneMsgBean {
    @Id
    public int id;
    public String uid;
    public String type;//1,4,5动态 2删除评论 3点赞
    public String student_name;
    public String content;
    public String time;
    public boolean isRead;
    public boolean isActivity;
}

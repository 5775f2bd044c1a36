/*
 * A local database row with a string primary key, holding one record's author, content, media,
 * time, flag and location fields.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 时空缓存（IM_DB）；id = 登录id_时空id_用户类型
 */
public class ZoneDBBean {
    @Id
    public String id;
    public String zone_id;
    public String user_id;
    public String user_name;
    public String login_user_id;
    public String type;
    public String sub_type;
    public String content;
    public String img;
    public String video;
    /**
     * create_time is a long here but a String in ZoneBean, so moving a record between them needs a
     * conversion.
     */
    public long create_time;
    public int limit_type;
    public String user_type;
    public int is_support;
    public int source;
    public int activity_id;
    public String admin_id;
    public String location;
    public String longitude;
    public String latitude;
    public String school_name;
    public String head_img;
    public String sex;
    public String tag_name;
    public boolean finish;
}

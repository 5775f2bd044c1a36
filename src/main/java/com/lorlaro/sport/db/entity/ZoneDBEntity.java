/*
 * Mutable record of 25 private fields describing one zone entry. It holds identifiers, a user's
 * name, school, head image and sex, a type and sub-type, text content, image and video references,
 * a creation time, several int codes, location text with longitude and latitude, a tag name and a
 * finish flag. Every field has a plain getter and setter, and no method validates or derives
 * anything.
 */
package com.lorlaro.sport.db.entity;

/**
 * 时空缓存
 */
public class ZoneDBEntity {

    /**
     * id and zone_id are distinct string fields. Nothing here ties them together, so each lookup
     * must use the right one.
     */
    private String id;
    private String zone_id;
    private String user_id;
    private String user_name;
    /**
     * login_user_id is kept separately from user_id, and no method here compares or links the two.
     */
    private String login_user_id;
    private String type;
    private String sub_type;
    private String content;
    private String img;
    private String video;
    /**
     * create_time is a long, so records sort by it numerically without parsing. An unset value
     * reads as 0.
     */
    private long create_time;
    private int limit_type;
    private String user_type;
    /**
     * is_support is an int rather than a boolean, so any int value can be stored and read back,
     * not only 0 and 1.
     */
    private int is_support;
    /**
     * source, limit_type and activity_id are int codes with no range check, and any that are unset
     * read as 0.
     */
    private int source;
    private int activity_id;
    private String admin_id;
    private String location;
    /**
     * longitude and latitude are strings. Turning them into numbers is left to callers, and that
     * conversion fails on empty or non-numeric text.
     */
    private String longitude;
    private String latitude;
    private String school_name;
    private String head_img;
    private String sex;
    private String tag_name;
    /**
     * A primitive boolean, false on an instance made by the no-argument constructor. Its getter
     * uses the isFinish form, while every other field uses a getX name.
     */
    private boolean finish;

    public ZoneDBEntity() {
    }

    /**
     * Takes all 25 values in field order. Because many String parameters are adjacent, a swapped
     * argument compiles without error.
     */
    public ZoneDBEntity(String id, String zone_id, String user_id, String user_name, String login_user_id, String type, String sub_type, String content, String img, String video, long create_time, int limit_type, String user_type, int is_support, int source, int activity_id, String admin_id, String location, String longitude, String latitude, String school_name, String head_img, String sex, String tag_name, boolean finish) {
        this.id = id;
        this.zone_id = zone_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.login_user_id = login_user_id;
        this.type = type;
        this.sub_type = sub_type;
        this.content = content;
        this.img = img;
        this.video = video;
        this.create_time = create_time;
        this.limit_type = limit_type;
        this.user_type = user_type;
        this.is_support = is_support;
        this.source = source;
        this.activity_id = activity_id;
        this.admin_id = admin_id;
        this.location = location;
        this.longitude = longitude;
        this.latitude = latitude;
        this.school_name = school_name;
        this.head_img = head_img;
        this.sex = sex;
        this.tag_name = tag_name;
        this.finish = finish;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(String login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}

/*
 * Holds one record: author fields, type, text, media, time, visibility flags, location, an
 * optional song or training plan, and support and comment lists, plus paging and flag fields. The
 * two lists start empty. getComment rebuilds its list whenever the field is null; getSupport has
 * no such guard. The class is Serializable without a declared serialVersionUID, so changing its
 * fields breaks reading back older streams.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lorlaro.sport.modules.health.bean.FriendInfoBean;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 成长/班级时空的一条记录 (getNewStudentArchives list, getArchivesDetail data).
 */
public class ZoneBean implements Serializable {
    // the lists match rows by getId().equals(...), their own head row (FriendZone) included
    private String id = "";
    private String m_student_id;
    private String user_name;
    private String head_img;
    private String sex;
    private String school_name;
    private String type;
    private String sub_type;
    private String contents;
    private String img;
    /**
     * img_height is a String, so layout code must parse it before sizing a view and must check for
     * null or non-numeric text.
     */
    private String img_height;
    private String video;
    /**
     * create_time is a String here but a long in ZoneDBBean, so moving a record between the two
     * means converting the value, and text that is not a number cannot be stored in the long field
     * as is.
     */
    private String create_time;
    /**
     * limit_type, is_support, is_comment, source and activity_id are ints, so a value that was
     * never set reads as 0, the same as an explicit 0.
     */
    private int limit_type;
    private int is_support;
    private int is_comment;
    private int source;
    private int activity_id;
    private String admin_id;
    private String location;
    private String longitude;
    private String latitude;
    private String tag_name;
    private boolean finish;
    private String from_type;
    /**
     * health_plan_song and health_plan_train stay null unless set, so check them before reading
     * them. When either is non-null, its class must be Serializable or serializing this bean
     * throws NotSerializableException.
     */
    private SongListRemoteBean health_plan_song;
    private HealthCustomPlanBean health_plan_train;
    private String unapprove_index;
    /**
     * Starts as an empty ArrayList, so a new bean can be added to without a null check.
     */
    private List<ZoneSupportBean> support = new ArrayList<>();
    private List<CommentsBean> comment = new ArrayList<>();
    /**
     * ZoneDBBean has no columns for cur_viewpage_index, cur_viewpage_size or is_loading, so that
     * table cannot hold them.
     */
    private int cur_viewpage_index;
    private int cur_viewpage_size;
    private boolean is_loading;

    /**
     * Returns the initial empty string rather than null when no id was set, so getId().equals(...)
     * does not throw. Calling setId(null) brings null back.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_student_id() {
        return m_student_id;
    }

    public void setM_student_id(String m_student_id) {
        this.m_student_id = m_student_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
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

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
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

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public SongListRemoteBean getHealth_plan_song() {
        return health_plan_song;
    }

    public void setHealth_plan_song(SongListRemoteBean health_plan_song) {
        this.health_plan_song = health_plan_song;
    }

    public HealthCustomPlanBean getHealth_plan_train() {
        return health_plan_train;
    }

    public void setHealth_plan_train(HealthCustomPlanBean health_plan_train) {
        this.health_plan_train = health_plan_train;
    }

    public String getUnapprove_index() {
        return unapprove_index;
    }

    public void setUnapprove_index(String unapprove_index) {
        this.unapprove_index = unapprove_index;
    }

    /**
     * Returns the stored list itself, so items added through it change this record. If
     * setSupport(null) was called, this returns null.
     */
    public List<ZoneSupportBean> getSupport() {
        return support;
    }

    public void setSupport(List<ZoneSupportBean> support) {
        this.support = support;
    }

    /**
     * The replacement list is created once and kept in the field. For example, with comment null,
     * the first call stores an empty list; adding one comment makes its size 1; the next call
     * returns that same list with size 1.
     */
    public List<CommentsBean> getComment() {
        // a reply's "comment": null leaves the field null; the screens add a first comment to it
        if (comment == null) comment = new ArrayList<>();
        return comment;
    }

    public void setComment(List<CommentsBean> comment) {
        this.comment = comment;
    }

    public int getCur_viewpage_index() {
        return cur_viewpage_index;
    }

    public void setCur_viewpage_index(int cur_viewpage_index) {
        this.cur_viewpage_index = cur_viewpage_index;
    }

    public int getCur_viewpage_size() {
        return cur_viewpage_size;
    }

    public void setCur_viewpage_size(int cur_viewpage_size) {
        this.cur_viewpage_size = cur_viewpage_size;
    }

    public boolean isIs_loading() {
        return is_loading;
    }

    public void setIs_loading(boolean is_loading) {
        this.is_loading = is_loading;
    }

    // List state only, never sent by the server: 0 = record row, 1 = FriendZone head row.
    public int item_type;
    /**
     * transient fields are skipped by Java serialization, so after a ZoneBean is read back,
     * student_main is null and must be set again. item_type and is_playing are not transient and
     * are written with the record.
     */
    public transient FriendInfoBean student_main;
    public boolean is_playing;
}

/*
 * Describes one music item, with its id, name, url, duration, image, status code, category names,
 * collect and play counts and several cache-related fields, and can be written with Java
 * serialization. Most fields are public and most accessors return them directly. The play, collect
 * and reply count getters, however, replace an empty value with "0" and store it back, while the
 * category and name getters return "" for null without storing anything. Objects come from the
 * no-argument constructor, the two-argument name-and-id constructor, or the all-field constructor.
 */
package com.lorlaro.sport.db.entity;

import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;

/**
 * music音乐实体
 *
 */
public class MusicEntity implements Serializable{

    /**
     * The value is fixed so serialized forms stay tied to this number; changing it makes objects
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id is the only private field and is a boxed Long, so it stays null until set, unlike the int
     * music_id, which defaults to 0.
     */
    private Long id;
    //音乐id(以从早操录制里面选择进入时返回)
    public int music_id;
    //音乐主题
    public String music_theme;
    //音乐名称
    public String music_name;
    //音乐路径
    public String music_url;
    //音乐时长 秒为单位
    public String music_time;
    //缩略图
    public String music_image;
    //1读音波干 (必须有音频路径)，2.语音评测文本朗读，3缓存免费音乐 4.缓存vip音乐
    public int music_status;
    //颜色返回：red=红，yellow=黄，green=绿，blue=蓝
    public String color;
    //风格
    public String cate_name;
    //类型
    public String fcate_name;
    /**
     * 第二类型
     */
    public String cs_id;
    /**
     * 收藏数
     */
    public String collect_num;
    /**
     * 播放次数
     */
    public String play_num;
    //是否收藏音乐 1收藏 0=未收藏
    public int is_collect;
    /**
     * 当前是否缓存新音乐，即现版音乐
     * 接口可以不对这个字段进行处理
     */
    public String wsfs_state;
    /**
     * wsfs_day==0的时候使用
     * 缓存蜗牛大冒险活动音乐id，即新版音乐
     * 接口可以不对这个字段进行处理
     */
    public String wsfs_id;
    /**
     * wsfs_day!=0的时候使用
     * 缓存早操视频
     * 接口可以不对这个字段进行处理
     */
    public String wsfs_day;
    /**
     * 下载包的更新时间
     * 接口可以不对这个字段进行处理
     */
    public String wsfs_update_time;

    /**
     * cs_id
     * 第二类型名称
     */
    public String name;
    /**
     * 以此改为第二类型图片
     */
    public String img;
    /**
     * 第二类型路径
     */
    public String url;
    /**
     * 音乐时长
     */
    public String time;

    /**
     * 评论数
     */
    public String reply_num;
    /**
     * c2_name has no note; it is set only through the all-field constructor or setC2_name and is
     * returned as stored.
     */
    public String c2_name;

    /**
     * Stores every argument unchanged. play_num comes right after music_status here, not in field
     * order, and no count field is defaulted, so the "0" substitution happens only when its getter
     * is called.
     */
    public MusicEntity(Long id, int music_id, String music_theme, String music_name,
            String music_url, String music_time, String music_image, int music_status,
            String play_num, String color, String cate_name, String fcate_name, String cs_id,
            String collect_num, int is_collect, String wsfs_state, String wsfs_id,
            String wsfs_day, String wsfs_update_time, String name, String img, String url,
            String time, String reply_num, String c2_name) {
        this.id = id;
        this.music_id = music_id;
        this.music_theme = music_theme;
        this.music_name = music_name;
        this.music_url = music_url;
        this.music_time = music_time;
        this.music_image = music_image;
        this.music_status = music_status;
        this.play_num = play_num;
        this.color = color;
        this.cate_name = cate_name;
        this.fcate_name = fcate_name;
        this.cs_id = cs_id;
        this.collect_num = collect_num;
        this.is_collect = is_collect;
        this.wsfs_state = wsfs_state;
        this.wsfs_id = wsfs_id;
        this.wsfs_day = wsfs_day;
        this.wsfs_update_time = wsfs_update_time;
        this.name = name;
        this.img = img;
        this.url = url;
        this.time = time;
        this.reply_num = reply_num;
        this.c2_name = c2_name;
    }

    /**
     * Leaves every field at its Java default: the strings and id are null, and music_id,
     * music_status and is_collect are 0.
     */
    public MusicEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMusic_id() {
        return this.music_id;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public String getMusic_theme() {
        return this.music_theme;
    }

    public void setMusic_theme(String music_theme) {
        this.music_theme = music_theme;
    }

    public String getMusic_name() {
        return this.music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return this.music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getMusic_time() {
        return this.music_time;
    }

    public void setMusic_time(String music_time) {
        this.music_time = music_time;
    }

    public String getMusic_image() {
        return this.music_image;
    }

    public void setMusic_image(String music_image) {
        this.music_image = music_image;
    }

    public int getMusic_status() {
        return this.music_status;
    }

    public void setMusic_status(int music_status) {
        this.music_status = music_status;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns "" for a null cate_name without writing back, so the field stays null; an empty
     * string passes through unchanged.
     */
    public String getCate_name() {
        return cate_name == null ? "" : cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getFcate_name() {
        return fcate_name == null ? "" : fcate_name;
    }

    public void setFcate_name(String fcate_name) {
        this.fcate_name = fcate_name;
    }

    public String getCs_id() {
        return this.cs_id;
    }

    public void setCs_id(String cs_id) {
        this.cs_id = cs_id;
    }

    public int getIs_collect() {
        return this.is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getWsfs_state() {
        return this.wsfs_state;
    }

    public void setWsfs_state(String wsfs_state) {
        this.wsfs_state = wsfs_state;
    }

    public String getWsfs_id() {
        return this.wsfs_id;
    }

    public void setWsfs_id(String wsfs_id) {
        this.wsfs_id = wsfs_id;
    }

    public String getWsfs_day() {
        return this.wsfs_day;
    }

    public void setWsfs_day(String wsfs_day) {
        this.wsfs_day = wsfs_day;
    }

    public String getWsfs_update_time() {
        return this.wsfs_update_time;
    }

    public void setWsfs_update_time(String wsfs_update_time) {
        this.wsfs_update_time = wsfs_update_time;
    }

    /**
     * When StringUtils.isEmpty reports play_num empty, the getter stores "0" in the field before
     * returning it, so the first call changes the object. A later direct read of play_num also
     * sees "0", and serializing after that call writes "0" instead of the earlier value.
     * getCollect_num and getReply_num follow the same pattern.
     */
    public String getPlay_num() {
        if(StringUtils.isEmpty(play_num)){
            play_num = "0";
        }
        return this.play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }


    public String getCollect_num() {
        if(StringUtils.isEmpty(collect_num)){
            collect_num = "0";
        }
        return this.collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }



    /**
     * Sets only music_name and music_id; everything else, id included, keeps its default, so
     * getName, getCate_name and getFcate_name return "" for such an object.
     */
    public MusicEntity(String music_name, int music_id) {
        this.music_name = music_name;
        this.music_id = music_id;
    }


    /**
     * Uses the same null-to-empty handling as getCate_name, unlike getMusic_name, which returns
     * null when unset.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String getReply_num() {
        if(StringUtils.isEmpty(reply_num)){
            reply_num = "0";
        }
        return this.reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getC2_name() {
        return this.c2_name;
    }

    public void setC2_name(String c2_name) {
        this.c2_name = c2_name;
    }
}

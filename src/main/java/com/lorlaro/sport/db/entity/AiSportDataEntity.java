/*
 * Holds one locally stored fitness-test record as a plain bean: the user and exam it belongs to,
 * which test item was done, the starting result text, two video locations, an upload state flag
 * and an entry time. Values come either from the all-field constructor or from the no-argument
 * constructor followed by setters, and no method here checks or converts them.
 */
package com.lorlaro.sport.db.entity;

/**
 * 体测本地数据
 *
 */
public class AiSportDataEntity {

    //id
    private Long id;
    //用户id
    private long user_id;
    //考试ID
    private String record_id;
    //项目ID（1001俯卧撑，1002 15秒屈体，1003坐位体前屈，1004仰卧起坐，1005 2分钟跳绳，1006立定跳远；）
    private int project_type;
    //开始训练结果
    private String init_result;
    //数据生成保存路径
    private String train_video = "";
    //推流地址
    private String local_video;
    //数据上传状态 (0=未上传，1=已经上传,2=上传失败)
    private int state;
    //数据录入时间
    private long luru_time;

    /**
     * With this constructor id stays null and train_video keeps its empty-string default, while
     * record_id, init_result and local_video start as null until set.
     */
    public AiSportDataEntity() {
    }

    /**
     * Every argument is stored as given, so passing null for train_video here replaces the
     * empty-string default that the no-argument constructor would keep; id is a boxed Long and may
     * also be null.
     */
    public AiSportDataEntity(Long id, long user_id, String record_id, int project_type, String init_result, String train_video, String local_video, int state, long luru_time) {
        this.id = id;
        this.user_id = user_id;
        this.record_id = record_id;
        this.project_type = project_type;
        this.init_result = init_result;
        this.train_video = train_video;
        this.local_video = local_video;
        this.state = state;
        this.luru_time = luru_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getProject_type() {
        return project_type;
    }

    public void setProject_type(int project_type) {
        this.project_type = project_type;
    }

    public String getInit_result() {
        return init_result;
    }

    public void setInit_result(String init_result) {
        this.init_result = init_result;
    }

    public String getTrain_video() {
        return train_video;
    }

    public void setTrain_video(String train_video) {
        this.train_video = train_video;
    }

    public String getLocal_video() {
        return local_video;
    }

    public void setLocal_video(String local_video) {
        this.local_video = local_video;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is stored; nothing checks it against the 0/1/2 upload codes listed on the field.
     */
    public void setState(int state) {
        this.state = state;
    }

    public long getLuru_time() {
        return luru_time;
    }

    public void setLuru_time(long luru_time) {
        this.luru_time = luru_time;
    }
}

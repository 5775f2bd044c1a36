package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

//创建评价时请求
public class CreateArchivesRequest extends BaseRequest {
    public String content;//内容
    public String sub_type;//评价子类型
    public String tag_id;//标签类型ids
    /**
     * The no-argument constructor leaves this at 0, which the comment maps to
     * designated-classmates visibility.
     */
    public int limit_type;//可见范围 0=指定同学可见 1=同学可见 2=仅老师可见
    public String files;//video_img\video_url\img_list
    public String e_type;//帖子体育课表id
    public String video;//视频地址
    public String height;//高度
    public String location;//地理位置
    public int type3; //0=运动教育,1=日常作业,2=课外作業
    public String other_jkd_type;//没有做打卡，但是必须显示打卡的时候传
    public String health_plan_do_type;//健康计划完成信息
    public String hp_song_id;//健康计划背景音乐ID
    public int hp_train_record_id;//运动计划流水ID
    /**
     * Stays 0 unless assigned; the -1 noted here is never set by either constructor.
     */
    public int train_plan_id;//如果是其他健康计划需要传计划id为-1
    public int activity_id; //活动ID
    public String longitude; //经度
    public String latitude; //纬度


    public CreateArchivesRequest() {

    }

    /**
     * Sets only these five fields. The rest stay null or 0, so type3 means 0 and train_plan_id is
     * 0 rather than -1.
     */
    public CreateArchivesRequest(String content, String sub_type, String tag_id, int limit_type, String files) {
        this.content = content;
        this.sub_type = sub_type;
        this.tag_id = tag_id;
        this.limit_type = limit_type;
        this.files = files;
    }
}

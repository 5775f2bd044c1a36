package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetActivityRequest extends BaseRequest {
    /**
     * Declared as a String although the comment says int; it stays null until set.
     */
    public String level; //int 活动级别 0=少体活动 1=校级 2=区级 3=市级 4=国家级' 5=参与
    /**
     * Unset, stage is 0 (all) and stype is 0 (class activities).
     */
    public int stage; //int 活动时段 0=全部 1=即将 2=进行
    public String keyword; //string 关键词搜索

    public int stype; // 0=班级活动 1=学校活动
    public int page;
}

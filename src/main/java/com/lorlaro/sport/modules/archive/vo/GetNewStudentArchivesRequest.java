package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetNewStudentArchivesRequest extends BaseRequest {
    public int last_id;   //last_id	int	上次访问的评价id
    public int last_time; //last_time	int	上次访问的评价发布时间
    public int m_student_id;//想要看的学生的id
    public int type;//学生id为当前选中的班级的时候，加载方式0是下拉，1是上啦更加旧的数据
    public int tag_id;
    public String keyword;
    /**
     * Unset, the request means page 1, type3 0, sub_type 0 (all), e_type 0 and stype 0 (whole
     * school).
     */
    public int page = 1;
    public int type3; //0=运动教育,1=日常作业,2=课外作業
    public int sub_type; //int 评价子类型{1: 普通帖子 2: 晨跑 3: 课间操 4: 体育课}
    //0:全部(默认); 1:运动打卡评价; 2:运动教育评价; 3:课外作业评价;
    // 4:校园活动评价; 5:健康作业评价; 6:体质打卡评价; 7:互动互评评价
    public int e_type;//分类用于晨跑，大课间
    //0:只显示普通打卡评论(有运动秀、普通打卡、体育课) ,1:只显示校园活动评论 ,2:只显示互动互评
    public int stype;//0=全校,1=班级
    public int app_client = 2;
}

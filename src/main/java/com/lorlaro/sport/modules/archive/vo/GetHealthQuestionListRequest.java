package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHealthQuestionListRequest extends BaseRequest {

    public int page = 1;    //页码,默认1
    /**
     * type and time_type start at 0, outside their documented values, so assign both before
     * sending.
     */
    public int type;        //获取提问列表类型{1:所有列表 2:公共列表}
    public String cate_id;  //问题分类ID,包括所属分类的问题
    public int time_type;      //时间类型,{1:最新 2:本周 3:月份}
}
